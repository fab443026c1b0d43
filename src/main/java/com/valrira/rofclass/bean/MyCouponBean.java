/*
 * Splits coupons into two lists, reduction and convert, which can be read and replaced through
 * setters while each entry stays read-only; ReductionEntity adds money and condition to the id,
 * title, endtime and usable fields that both kinds share.
 */
package com.valrira.rofclass.bean;

import java.util.List;

public class MyCouponBean {
    private List<ReductionEntity> reduction;
    private List<ConvertEntity> convert;

    public List<ReductionEntity> getReduction() {
        return reduction;
    }

    public void setReduction(List<ReductionEntity> reduction) {
        this.reduction = reduction;
    }

    public List<ConvertEntity> getConvert() {
        return convert;
    }

    public void setConvert(List<ConvertEntity> convert) {
        this.convert = convert;
    }

    /**
     * money and condition are Strings, so comparing amounts needs parsing; usable is an int that
     * is 0 when absent.
     */
    public static class ReductionEntity {
        private String id;
        private String title;
        private String money;
        private String condition;
        private String endtime;
        private int usable;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCondition() {
            return condition;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getUsable() {
            return usable;
        }
    }

    /**
     * Shares no supertype with ReductionEntity, so code handling both kinds must treat them
     * separately.
     */
    public static class ConvertEntity {
        private String id;
        private String title;
        private String endtime;
        private int usable;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getUsable() {
            return usable;
        }
    }
}
