/*
 * Two public mutable fields that default to false and 0.
 */
package com.valrira.rofclass.bean;

public class Exercise {
    public boolean tested;
    public int istrue;
}
