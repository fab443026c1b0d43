/*
 * Holds one video's details in nested VideosBean, read-only. Nearly everything is a String,
 * including isfree and is_complete, so a flag test compares text rather than a boolean.
 */
package com.valrira.rofclass.bean;

public class VideoDetailBean {
    public static class VideosBean {
        private String vid;
        private String pl_id;
        private String title;
        private String desc;
        private String isfree;
        private String is_complete;
        private String rate_rate;
        private String question_num;
        /**
         * The only int, defaulting to 0, while question_num beside it is a String; comparing them
         * needs question_num parsed first.
         */
        private int complete_question;
        /**
         * user_credits and total_cridits are separate Strings; nothing here relates them.
         */
        private String user_credits;
        private String total_cridits;

        public String getVid() {
            return vid;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIsfree() {
            return isfree;
        }

        public String getIs_complete() {
            return is_complete;
        }

        public String getRate_rate() {
            return rate_rate;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public int getComplete_question() {
            return complete_question;
        }

        public String getUser_credits() {
            return user_credits;
        }

        public String getTotal_cridits() {
            return total_cridits;
        }
    }
}
