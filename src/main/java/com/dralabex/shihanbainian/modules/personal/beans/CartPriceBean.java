/*
 * Plain holder for cart totals. data carries the product count, price total, pay total and
 * discount total, and a nested ArgsBean carries cart_num and is_vip. Every value is a String with
 * no parsing or checks, so callers convert amounts themselves and must expect null for anything
 * never set.
 */
package com.dralabex.shihanbainian.modules.personal.beans;

public class CartPriceBean {


    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Getters and setters only copy references. Nothing here keeps the four totals consistent with
     * one another.
     */
    public static class DataBean {

        private String sh_product_count;
        private String sh_products_price_total;
        private String sh_products_pay_total;
        private String sh_discount_total;

        public String getSh_product_count() {
            return sh_product_count;
        }

        public void setSh_product_count(String sh_product_count) {
            this.sh_product_count = sh_product_count;
        }

        public String getSh_discount_total() {
            return sh_discount_total;
        }

        public void setSh_discount_total(String sh_discount_total) {
            this.sh_discount_total = sh_discount_total;
        }

        public String getSh_products_price_total() {
            return sh_products_price_total;
        }

        public void setSh_products_price_total(String sh_products_price_total) {
            this.sh_products_price_total = sh_products_price_total;
        }

        public String getSh_products_pay_total() {
            return sh_products_pay_total;
        }

        public void setSh_products_pay_total(String sh_products_pay_total) {
            this.sh_products_pay_total = sh_products_pay_total;
        }
    }
    /**
     * Holds cart_num and is_vip as plain text, so a count or a yes/no value must be parsed or
     * compared by the caller.
     */
    public static class ArgsBean {

        private String cart_num;
        private String is_vip;
        public String getCart_num() {
            return cart_num;
        }

        public void setCart_num(String cart_num) {
            this.cart_num = cart_num;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }
    }
}
