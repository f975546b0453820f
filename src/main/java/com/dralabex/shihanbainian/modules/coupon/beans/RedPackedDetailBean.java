/*
 * Holds the detail of one red-packet payment under data: money totals, the creation time and the
 * orders it covered. The nesting runs from data to orders, from each order to its products, and
 * from each product to its chosen properties. Every value is a string, so amounts are shown as
 * sent and must be parsed before any arithmetic.
 */
package com.dralabex.shihanbainian.modules.coupon.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class RedPackedDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The name is used as it stands. Like every total here it is text, not a number.
         */
        private String sh_bupiao_total;
        private String sh_create_at;
        private String sh_discount_total;
        /**
         * Orders start out null by Java default, so check for null before iterating.
         */
        private List<ShOrdersBean> sh_orders;
        private String sh_payment;
        /**
         * The name is spelled as it stands and must match the response key exactly.
         */
        private String sh_procuct_price;
        private String sh_shipping_total;
        private String sh_subtotal;

        public String getSh_bupiao_total() {
            return sh_bupiao_total;
        }

        public String getSh_create_at() {
            return sh_create_at;
        }

        public String getSh_discount_total() {
            return sh_discount_total;
        }

        public List<ShOrdersBean> getSh_orders() {
            return sh_orders;
        }

        public String getSh_payment() {
            return sh_payment;
        }

        public String getSh_procuct_price() {
            return sh_procuct_price;
        }

        public String getSh_shipping_total() {
            return sh_shipping_total;
        }

        public String getSh_subtotal() {
            return sh_subtotal;
        }

        /**
         * One order of the trade: its number, one seller object and a list of products. A single
         * payment can hold several of these.
         */
        public static class ShOrdersBean {

            private String sh_order_no;
            private List<ShProductsBean> sh_products;
            private ShSellerBean sh_seller;

            public String getSh_order_no() {
                return sh_order_no;
            }

            public List<ShProductsBean> getSh_products() {
                return sh_products;
            }

            public ShSellerBean getSh_seller() {
                return sh_seller;
            }

            /**
             * One bought item. Quantity and price are both strings, so a line total needs both
             * parsed first; for example, 2 and 9.90 give 19.80.
             */
            public static class ShProductsBean {

                private String sh_buy_qty;
                private String sh_id;
                private String sh_image;
                private String sh_name;
                private String sh_price;
                /**
                 * The chosen options of the item. Each option carries only an alias name.
                 */
                private List<ShPropertyBean> sh_property;

                public String getSh_buy_qty() {
                    return sh_buy_qty;
                }

                public String getSh_id() {
                    return sh_id;
                }

                public String getSh_image() {
                    return sh_image;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public String getSh_price() {
                    return sh_price;
                }

                public List<ShPropertyBean> getSh_property() {
                    return sh_property;
                }

                public static class ShPropertyBean {

                    private String sh_alias_name;

                    public String getSh_alias_name() {
                        return sh_alias_name;
                    }
                }
            }

            /**
             * Only the store name is carried for the seller.
             */
            public static class ShSellerBean {

                private String sh_store_name;

                public String getSh_store_name() {
                    return sh_store_name;
                }
            }
        }
    }
}
