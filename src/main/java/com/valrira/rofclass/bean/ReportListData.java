/*
 * Rows are fixed at construction; the one-argument constructor leaves number and rate null, which
 * is how a subject row differs from a module row built with all three values.
 */
package com.valrira.rofclass.bean;

/** One row of the AI practice report: a subject (name only) or one of its modules. */
public class ReportListData {
    private String name;
    private String number;
    private String rate;

    public ReportListData(String name) {
        this.name = name;
    }

    public ReportListData(String name, String number, String rate) {
        this.name = name;
        this.number = number;
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getRate() {
        return rate;
    }
}
