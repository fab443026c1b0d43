/*
 * Holds one log entry in nested LogsBean; amount and price are separate unparsed Strings, and the
 * outer class has no fields.
 */
package com.valrira.rofclass.bean;

public class RecharHistoryBean {
    public static class LogsBean {
        private String pay_time;
        private String payport;
        private String amount;
        private String price;

        public String getPay_time() {
            return pay_time;
        }

        public String getPayport() {
            return payport;
        }

        public String getAmount() {
            return amount;
        }

        public String getPrice() {
            return price;
        }
    }
}
