/*
 * Holds one page of a coupon list response under data: the coupon items and a total row count.
 * Every value is a string, and the class has getters only.
 */
package com.dralabex.shihanbainian.modules.coupon.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class CouponBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;
        /**
         * The total across all pages, kept as text, so it must be parsed before any comparison
         * with a loaded count.
         */
        private String sh_total_rows;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShItemsBean {

            private String sh_id;
            private String sh_name;
            /**
             * Kept as text and shown after a ¥ prefix by the coupon row, so 20 shows as ¥20.
             */
            private String sh_discount_amount;
            private String sh_validity_time;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_discount_amount() {
                return sh_discount_amount;
            }

            public String getSh_validity_time() {
                return sh_validity_time;
            }
        }
    }
}
