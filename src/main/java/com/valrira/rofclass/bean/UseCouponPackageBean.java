/*
 * Read-only coupon entry whose fields match UseCouponCourseBean, though the two types share no
 * supertype.
 */
package com.valrira.rofclass.bean;

public class UseCouponPackageBean {
    private String id;
    private String title;
    private String money;
    private String endtime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getEndtime() {
        return endtime;
    }
}
