/*
 * Holds read-only product entries; the outer class has no members of its own, and ProductsBean's
 * private fields have no setters, so they stay null until filled reflectively.
 */
package com.valrira.rofclass.bean;

public class CreditsGiftBean {
    public static class ProductsBean {
        private String image_small;
        private String title;
        private String price;
        private String sell_number;

        public String getImage_small() {
            return image_small;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getSell_number() {
            return sell_number;
        }
    }
}
