/*
 * Mirrors ModuleQuestionInfoBean for videos: an AmountBean of totals and a map of subject modules
 * keyed by string, which SubjectIndexData can wrap as a slice.
 */
package com.valrira.rofclass.bean;

import java.util.Map;

public class VideoLearnInfoBean {
    private AmountBean amount;
    private Map<String, ModulesBean> subjects;

    public AmountBean getAmount() {
        return amount;
    }

    public Map<String, ModulesBean> getSubjects() {
        return subjects;
    }

    public static class AmountBean {
        private int complete;
        /**
         * total is a String while complete is an int, so a ratio needs total parsed first; for
         * example complete 6 and total "24" give 0.25.
         */
        private String total;
        private double beat;

        public int getComplete() {
            return complete;
        }

        public String getTotal() {
            return total;
        }

        public double getBeat() {
            return beat;
        }
    }

    public static class ModulesBean {
        private String subject;
        private String percent;
        /**
         * looked and videos are ints, 0 when absent, while percent is a String.
         */
        private int looked;
        private int videos;
        private float times;

        public String getSubject() {
            return subject;
        }

        public String getPercent() {
            return percent;
        }

        public int getLooked() {
            return looked;
        }

        public int getVideos() {
            return videos;
        }

        public float getTimes() {
            return times;
        }
    }
}
