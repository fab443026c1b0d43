/*
 * Holds overall question counts plus per-subject module figures keyed by string; SubjectIndexData
 * wraps one ModulesBean as a chart slice.
 */
package com.valrira.rofclass.bean;

import java.util.Map;

public class ModuleQuestionInfoBean {
    private AmountBean amount;
    private Map<String, ModulesBean> subjects;

    public AmountBean getAmount() {
        return amount;
    }

    public Map<String, ModulesBean> getSubjects() {
        return subjects;
    }

    /**
     * Totals kept as numbers: count and right are ints and beat is a double, all 0 when absent.
     */
    public static class AmountBean {
        private int count;
        private int right;
        private double beat;

        public int getCount() {
            return count;
        }

        public int getRight() {
            return right;
        }

        public double getBeat() {
            return beat;
        }
    }

    /**
     * Unlike AmountBean, percent, count and right_percent are Strings and must be parsed before
     * any arithmetic; only timelen is numeric, defaulting to 0.
     */
    public static class ModulesBean {
        private String subject;
        private String percent;
        private String count;
        private String right_percent;
        private float timelen;

        public String getSubject() {
            return subject;
        }

        public String getPercent() {
            return percent;
        }

        public String getCount() {
            return count;
        }

        public String getRight_percent() {
            return right_percent;
        }

        public float getTimelen() {
            return timelen;
        }
    }
}
