/*
 * Wraps a chart list of entries with one float total each; an unfilled list is null.
 */
package com.valrira.rofclass.bean;

import java.util.List;

public class ModuleDoQuestionBean {
    private List<ChartBean> chart;

    public List<ChartBean> getChart() {
        return chart;
    }

    public static class ChartBean {
        private float total;

        public float getTotal() {
            return total;
        }
    }
}
