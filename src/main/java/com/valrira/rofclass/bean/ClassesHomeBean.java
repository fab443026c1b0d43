/*
 * The outer class has no members of its own and only encloses HomeworksBean, a read-only record of
 * one homework. It holds the subject id and name, homework name, teacher, start and end times, and
 * the completed and expire values.
 */
package com.valrira.rofclass.bean;

public class ClassesHomeBean {
    public static class HomeworksBean {
        private int subject_id;
        private String name;
        private String subject;
        private String teacher_name;
        private String starttime;
        private String endtime;
        /**
         * completed and expire are ints, so a missing value reads as 0. Nothing here gives meaning
         * to the numbers.
         */
        private int completed;
        private int expire;

        public int getSubject_id() {
            return subject_id;
        }

        public String getName() {
            return name;
        }

        public String getSubject() {
            return subject;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getCompleted() {
            return completed;
        }

        public int getExpire() {
            return expire;
        }
    }
}
