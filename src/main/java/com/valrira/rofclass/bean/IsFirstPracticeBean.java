/*
 * Holds one int status, 0 until filled, with no setter.
 */
package com.valrira.rofclass.bean;

public class IsFirstPracticeBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
