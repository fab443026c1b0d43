/*
 * Holds a list of courses, each with id, title, picture url and two video counts kept as Strings.
 */
package com.valrira.rofclass.bean;

import java.util.List;

public class MyChapterBean {
    private List<CourseBean> course;

    public List<CourseBean> getCourse() {
        return course;
    }

    /**
     * Nothing here computes progress, so a caller dividing videos by total_videos must parse both
     * and guard against null or a zero total.
     */
    public static class CourseBean {
        private String id;
        private String title;
        private String pic_url;
        private String videos;
        private String total_videos;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getVideos() {
            return videos;
        }

        public String getTotal_videos() {
            return total_videos;
        }
    }
}
