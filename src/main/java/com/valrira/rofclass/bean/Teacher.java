/*
 * Three public mutable String fields, all null by default.
 */
package com.valrira.rofclass.bean;

public class Teacher {
    public String nick;
    public String subject;
    public String avatar;
}
