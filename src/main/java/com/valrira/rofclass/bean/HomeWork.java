/*
 * Public mutable fields for one homework entry; times are kept as unparsed strings, and the ints
 * default to 0.
 */
package com.valrira.rofclass.bean;

public class HomeWork {
    public String id;
    public String avatar;
    public String starttime;
    public String endtime;
    public String homework_id;
    public String teacher_name;
    public String name;
    public String wholeendtime;
    public int expire;
    public int completed;
    public int type;
}
