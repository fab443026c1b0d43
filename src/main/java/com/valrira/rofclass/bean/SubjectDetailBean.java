/*
 * Holds one course entry in nested CourseEntity, read-only with no setters.
 */
package com.valrira.rofclass.bean;

public class SubjectDetailBean {
    public static class CourseEntity {
        private String id;
        /**
         * mid is the only int among the identifiers, defaulting to 0, while id stays a String.
         */
        private int mid;
        private String title;
        private String desc;
        private String pic_url;
        /**
         * Video progress comes as three Strings, videos, total_videos and complete_videos, and
         * question progress as q_num, complete_questions and right_rate; none are parsed or
         * checked against each other here, so a complete_videos above total_videos passes through
         * unchanged.
         */
        private String videos;
        private String total_videos;
        private String complete_videos;
        private String q_num;
        private String right_rate;
        private String complete_questions;

        public String getId() {
            return id;
        }

        public int getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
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

        public String getComplete_videos() {
            return complete_videos;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getRight_rate() {
            return right_rate;
        }

        public String getComplete_questions() {
            return complete_questions;
        }
    }
}
