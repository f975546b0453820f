/*
 * Response bean for a page of partner orders. Its data block holds the order list and a total row
 * count. Each order holds its amounts, product count, status text, a fans flag, a trade button
 * value and its product lines. Each product line holds a name, image, price, quantity, properties,
 * partner commission and after-sale status. Every value, numbers included, is kept as a string, so
 * callers must parse before comparing or adding. Nothing in the class assigns the fields, so each
 * getter returns null until the bean is filled from a response.
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class AllOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShOrderBean> sh_order;
        private String sh_total_rows;

        public List<ShOrderBean> getSh_order() {
            return sh_order;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShOrderBean {

            private String sh_discount_amount;
            /**
             * A flag held as text rather than a boolean, so test it by comparing strings.
             */
            private String sh_is_fans;
            private String sh_order_no;
            private String sh_product_num;
            private List<ShProductsBean> sh_products;
            private String sh_shipping_amount;
            /**
             * Status wording arrives ready to show; no status codes are translated here.
             */
            private String sh_status_label;
            private String sh_subtotal;
            /**
             * Button value as sent by the server; nothing here maps it to an action.
             */
            private String sh_trade_btn;

            public String getSh_discount_amount() {
                return sh_discount_amount;
            }

            public String getSh_is_fans() {
                return sh_is_fans;
            }

            public String getSh_order_no() {
                return sh_order_no;
            }

            public String getSh_product_num() {
                return sh_product_num;
            }

            public List<ShProductsBean> getSh_products() {
                return sh_products;
            }

            public String getSh_shipping_amount() {
                return sh_shipping_amount;
            }

            public String getSh_status_label() {
                return sh_status_label;
            }

            public String getSh_subtotal() {
                return sh_subtotal;
            }

            public String getSh_trade_btn() {
                return sh_trade_btn;
            }

            public static class ShProductsBean {

                private String sh_aftersale_status_label;
                private String sh_buy_qty;
                private String sh_image;
                private String sh_name;
                private String sh_partner_commission;
                private String sh_price;
                /**
                 * Chosen product properties packed into one string.
                 */
                private String sh_property;

                public String getSh_aftersale_status_label() {
                    return sh_aftersale_status_label;
                }

                public String getSh_buy_qty() {
                    return sh_buy_qty;
                }

                public String getSh_image() {
                    return sh_image;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public String getSh_partner_commission() {
                    return sh_partner_commission;
                }

                public String getSh_price() {
                    return sh_price;
                }

                public String getSh_property() {
                    return sh_property;
                }
            }
        }
    }
}
