/*
 * Response model for the group-buy listing: data holds two product lists, sh_product and
 * sh_rem_product, whose items share the same string fields except that only the first also has
 * sh_suc_number. Values are read only through getters and are filled from the response, so prices
 * and counts arrive as strings and any field left out of the response stays null.
 * GroupBuyContract.View receives the DataBean.
 */
package com.dralabex.shihanbainian.modules.groupbuy.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class GroupBuyBean extends BaseBean {

    /**
     * Stays null unless filled from the response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Items of the first list; each carries sh_suc_number as well.
         */
        private List<ShProductBean> sh_product;
        /**
         * Items of the second list, typed separately so the two lists keep distinct element
         * classes.
         */
        private List<ShRemProductBean> sh_rem_product;

        public List<ShProductBean> getSh_product() {
            return sh_product;
        }

        public List<ShRemProductBean> getSh_rem_product() {
            return sh_rem_product;
        }

        public static class ShProductBean {

            private String sh_image;
            /**
             * Both prices are strings; any arithmetic on them needs parsing first.
             */
            private String sh_line_price;
            private String sh_name;
            private String sh_number;
            private String sh_product_id;
            private String sh_show_price;
            /**
             * Present only in this class, not in ShRemProductBean.
             */
            private String sh_suc_number;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_line_price() {
                return sh_line_price;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_number() {
                return sh_number;
            }

            public String getSh_product_id() {
                return sh_product_id;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public String getSh_suc_number() {
                return sh_suc_number;
            }
        }

        /**
         * Same fields as ShProductBean minus sh_suc_number.
         */
        public static class ShRemProductBean {

            private String sh_image;
            private String sh_line_price;
            private String sh_name;
            private String sh_number;
            private String sh_product_id;
            private String sh_show_price;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_line_price() {
                return sh_line_price;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_number() {
                return sh_number;
            }

            public String getSh_product_id() {
                return sh_product_id;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }
        }
    }
}
