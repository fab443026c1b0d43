/*
 * Read-only plan entry identified by cid, sid and mid, with progress kept as Strings in pairs,
 * videos against total_videos and question against total_question, plus a rate. Showing a ratio
 * means parsing both values of a pair and guarding null and a zero total; for example videos "3"
 * and total_videos "12" give 0.25.
 */
package com.valrira.rofclass.bean;

public class StudyPlanListBean {
    private String cid;
    private String sid;
    private String mid;
    private String title;
    private String img;
    private String videos;
    private String total_videos;
    private String question;
    private String total_question;
    private String rate;

    public String getCid() {
        return cid;
    }

    public String getSid() {
        return sid;
    }

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getVideos() {
        return videos;
    }

    public String getTotal_videos() {
        return total_videos;
    }

    public String getQuestion() {
        return question;
    }

    public String getTotal_question() {
        return total_question;
    }

    public String getRate() {
        return rate;
    }
}
