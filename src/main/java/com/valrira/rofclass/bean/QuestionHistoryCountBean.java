/*
 * Pairs a title with a count kept as a String, both read-only.
 */
package com.valrira.rofclass.bean;

public class QuestionHistoryCountBean {
    private String title;
    private String count;

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }
}
