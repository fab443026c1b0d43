/*
 * Holds one order entry in a nested DataEntity; the outer class declares nothing itself. All
 * fields, including fee, year and pay_time, are Strings returned as stored with no setters, so
 * formatting and number parsing are left to callers.
 */
package com.valrira.rofclass.bean;

public class OrderBean {
    public static class DataEntity {
        private String orderid;
        private String status_name;
        private String title;
        private String year;
        private String fee;
        private String pay_time;
        private String img;

        public String getOrderid() {
            return orderid;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getTitle() {
            return title;
        }

        public String getYear() {
            return year;
        }

        public String getFee() {
            return fee;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getImg() {
            return img;
        }
    }
}
