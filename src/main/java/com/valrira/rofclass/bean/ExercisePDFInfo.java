/*
 * Pairs a title with a path; the no-argument constructor leaves both null, and nothing changes
 * them after construction.
 */
package com.valrira.rofclass.bean;

public class ExercisePDFInfo {
    private String title;
    private String path;

    public ExercisePDFInfo() {
    }

    public ExercisePDFInfo(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
