/*
 * Holds the data for a return-goods request. The outer bean wraps a DataBean with the order
 * status, one product's money figures, a refund remark, the payment name and a list of reasons to
 * choose from. Money amounts and their per-unit _avg variants are Strings, while the ordered
 * quantity is an int, so any sum or refund calculation must parse the Strings first. Object fields
 * that were never set read back as null.
 */
package com.dralabex.shihanbainian.modules.aftersale.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class ReturnGoodsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This DataBean extends BaseBean, unlike the DataBean types in AfterSaleListBean and
     * LogistBean, so it inherits BaseBean's members as well as its own.
     */
    public static class DataBean extends BaseBean {

        private ShOrderBean sh_order;
        private ShProductBean sh_product;
        private String sh_refund_remark;
        /**
         * The reasons to choose from. Each entry pairs an id with display text, and the list is
         * null until set.
         */
        private List<ShReasonBean> sh_reason;
        private String sh_payment_name;


        public String getSh_payment_name() {
            return sh_payment_name;
        }

        public void setSh_payment_name(String sh_payment_name) {
            this.sh_payment_name = sh_payment_name;
        }

        public ShOrderBean getSh_order() {
            return sh_order;
        }

        public void setSh_order(ShOrderBean sh_order) {
            this.sh_order = sh_order;
        }

        public ShProductBean getSh_product() {
            return sh_product;
        }

        public void setSh_product(ShProductBean sh_product) {
            this.sh_product = sh_product;
        }

        public List<ShReasonBean> getSh_reason() {
            return sh_reason;
        }

        public void setSh_reason(List<ShReasonBean> sh_reason) {
            this.sh_reason = sh_reason;
        }

        public String getSh_refund_remark() {
            return sh_refund_remark;
        }

        public void setSh_refund_remark(String sh_refund_remark) {
            this.sh_refund_remark = sh_refund_remark;
        }

        /**
         * Carries only the order status, as a String.
         */
        public static class ShOrderBean {

            private String sh_status;

            public String getSh_status() {
                return sh_status;
            }

            public void setSh_status(String sh_status) {
                this.sh_status = sh_status;
            }
        }

        /**
         * Figures for one returned product line. Totals such as sh_balance, sh_should_pay_price
         * and sh_refund_price each have an _avg counterpart. The bean stores both values as given
         * and computes neither from the other, so whoever sets them decides whether they agree.
         */
        public static class ShProductBean {

            private String sh_balance;
            private String sh_bupiao;
            private String sh_should_pay_price;
            private String sh_shipping_amount;
            /**
             * This is the only numeric field, and it defaults to 0 when never set, so a 0 here
             * cannot tell an unset quantity from a real zero.
             */
            private int sh_qty_ordered;
            private String sh_balance_avg;
            private String sh_bupiao_avg;
            private String sh_should_pay_price_avg;
            private String sh_refund_price_avg;
            private String sh_refund_price;

            public String getSh_balance() {
                return sh_balance;
            }

            public void setSh_balance(String sh_balance) {
                this.sh_balance = sh_balance;
            }

            public String getSh_bupiao() {
                return sh_bupiao;
            }

            public void setSh_bupiao(String sh_bupiao) {
                this.sh_bupiao = sh_bupiao;
            }

            public String getSh_should_pay_price() {
                return sh_should_pay_price;
            }

            public void setSh_should_pay_price(String sh_should_pay_price) {
                this.sh_should_pay_price = sh_should_pay_price;
            }

            public String getSh_shipping_amount() {
                return sh_shipping_amount;
            }

            public void setSh_shipping_amount(String sh_shipping_amount) {
                this.sh_shipping_amount = sh_shipping_amount;
            }

            public int getSh_qty_ordered() {
                return sh_qty_ordered;
            }

            public void setSh_qty_ordered(int sh_qty_ordered) {
                this.sh_qty_ordered = sh_qty_ordered;
            }

            public String getSh_balance_avg() {
                return sh_balance_avg;
            }

            public void setSh_balance_avg(String sh_balance_avg) {
                this.sh_balance_avg = sh_balance_avg;
            }

            public String getSh_bupiao_avg() {
                return sh_bupiao_avg;
            }

            public void setSh_bupiao_avg(String sh_bupiao_avg) {
                this.sh_bupiao_avg = sh_bupiao_avg;
            }

            public String getSh_should_pay_price_avg() {
                return sh_should_pay_price_avg;
            }

            public void setSh_should_pay_price_avg(String sh_should_pay_price_avg) {
                this.sh_should_pay_price_avg = sh_should_pay_price_avg;
            }

            public String getSh_refund_price_avg() {
                return sh_refund_price_avg;
            }

            public void setSh_refund_price_avg(String sh_refund_price_avg) {
                this.sh_refund_price_avg = sh_refund_price_avg;
            }

            public String getSh_refund_price() {
                return sh_refund_price;
            }

            public void setSh_refund_price(String sh_refund_price) {
                this.sh_refund_price = sh_refund_price;
            }
        }

        /**
         * One reason to choose from. The id is a String, so ids must be compared with equals
         * rather than ==.
         */
        public static class ShReasonBean {

            private String sh_reason_id;
            private String sh_reason_text;

            public String getSh_reason_id() {
                return sh_reason_id;
            }

            public void setSh_reason_id(String sh_reason_id) {
                this.sh_reason_id = sh_reason_id;
            }

            public String getSh_reason_text() {
                return sh_reason_text;
            }

            public void setSh_reason_text(String sh_reason_text) {
                this.sh_reason_text = sh_reason_text;
            }
        }
    }
}
