/*
 * Read-only shape of an order-detail response: data holds the address, invoice, seller, tip and
 * product list of one order, beside its amounts and status strings. Every field is a String, a
 * list or a nested bean with getters only. Nothing here assigns them, so each may be null, and
 * amounts such as sh_subtotal must be parsed before use. Its nested types share names with those
 * in OrderListBean but are separate classes with different fields.
 */
package com.dralabex.shihanbainian.modules.order.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class OrderDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Status, order type, payment and product count are all strings, so callers compare them with
     * equals rather than ==, which compares references.
     */
    public static class DataBean {

        private ShAddressBean sh_address;
        private String sh_create_at;
        private String sh_discount_amount;
        private ShInvoiceBean sh_invoice;
        /**
         * sh_no_refund_label is a ready-made string next to the per-product sh_is_refund value;
         * nothing here ties the two.
         */
        private String sh_no_refund_label;
        private String sh_order_no;
        private String sh_order_type;
        private String sh_payment;
        private String sh_product_num;
        /**
         * getSh_products returns this list itself; it may be null or empty, so loops over it need
         * a check first.
         */
        private List<ShProductsBean> sh_products;
        private String sh_remark;
        private ShSellerBean sh_seller;
        /**
         * Amounts arrive as separate strings for subtotal, discount and shipping; nothing here
         * sums them or checks them against each other.
         */
        private String sh_shipping_amount;
        private String sh_status;
        private String sh_subtotal;
        private ShTipBean sh_tip;

        public ShAddressBean getSh_address() {
            return sh_address;
        }

        public String getSh_create_at() {
            return sh_create_at;
        }

        public String getSh_discount_amount() {
            return sh_discount_amount;
        }

        public ShInvoiceBean getSh_invoice() {
            return sh_invoice;
        }

        public String getSh_no_refund_label() {
            return sh_no_refund_label;
        }

        public String getSh_order_no() {
            return sh_order_no;
        }

        public String getSh_order_type() {
            return sh_order_type;
        }

        public String getSh_payment() {
            return sh_payment;
        }

        public String getSh_product_num() {
            return sh_product_num;
        }

        public List<ShProductsBean> getSh_products() {
            return sh_products;
        }

        public String getSh_remark() {
            return sh_remark;
        }

        public ShSellerBean getSh_seller() {
            return sh_seller;
        }

        public String getSh_shipping_amount() {
            return sh_shipping_amount;
        }

        public String getSh_status() {
            return sh_status;
        }

        public String getSh_subtotal() {
            return sh_subtotal;
        }

        public ShTipBean getSh_tip() {
            return sh_tip;
        }

        /**
         * Receiver name, address and phone as three loose strings; there is no combined line, so
         * display code joins them itself.
         */
        public static class ShAddressBean {

            private String sh_receiver_name;
            private String sh_receiver_address;
            private String sh_receiver_phone;

            public String getSh_receiver_name() {
                return sh_receiver_name;
            }

            public String getSh_receiver_address() {
                return sh_receiver_address;
            }

            public String getSh_receiver_phone() {
                return sh_receiver_phone;
            }
        }

        /**
         * Holds label strings for type and name type rather than codes, plus name, email,
         * sh_duty_paragraph, address and bank strings. Unlike InvoiceBean it has no setter and no
         * tel or vat_type.
         */
        public static class ShInvoiceBean {

            private String sh_type_label;
            private String sh_name_type_label;
            private String sh_name;
            private String sh_email;
            private String sh_duty_paragraph;
            private String sh_address;
            private String sh_bank_name;
            private String sh_bank_number;

            public String getSh_type_label() {
                return sh_type_label;
            }

            public String getSh_name_type_label() {
                return sh_name_type_label;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_email() {
                return sh_email;
            }

            public String getSh_duty_paragraph() {
                return sh_duty_paragraph;
            }

            public String getSh_address() {
                return sh_address;
            }

            public String getSh_bank_name() {
                return sh_bank_name;
            }

            public String getSh_bank_number() {
                return sh_bank_number;
            }
        }

        /**
         * Per-product line of the detail. Beyond the list version it carries sh_order_product_id,
         * sh_product_main_id and sh_is_refund, and it names its status text _desc where
         * OrderListBean uses _label.
         */
        public static class ShProductsBean {

            private String sh_aftersale_status;
            private String sh_aftersale_status_desc;
            private String sh_buy_qty;
            private String sh_image;
            private String sh_is_refund;
            private String sh_name;
            private String sh_order_product_id;
            private String sh_price;
            private String sh_product_main_id;
            /**
             * Each property contributes only an alias name; one product can list several.
             */
            private List<ShPropertyBean> sh_property;

            public String getSh_aftersale_status() {
                return sh_aftersale_status;
            }

            public String getSh_aftersale_status_desc() {
                return sh_aftersale_status_desc;
            }

            public String getSh_buy_qty() {
                return sh_buy_qty;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_is_refund() {
                return sh_is_refund;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_order_product_id() {
                return sh_order_product_id;
            }

            public String getSh_price() {
                return sh_price;
            }

            public String getSh_product_main_id() {
                return sh_product_main_id;
            }

            public List<ShPropertyBean> getSh_property() {
                return sh_property;
            }

            /**
             * Nested inside ShProductsBean, so it is a different type from OrderListBean's
             * ShPropertyBean even though both hold only sh_alias_name.
             */
            public static class ShPropertyBean {

                private String sh_alias_name;

                public String getSh_alias_name() {
                    return sh_alias_name;
                }
            }
        }

        /**
         * Adds sh_id to the store name, which OrderListBean's seller types lack.
         */
        public static class ShSellerBean {

            private String sh_store_name;
            private String sh_id;

            public String getSh_store_name() {
                return sh_store_name;
            }

            public String getSh_id() {
                return sh_id;
            }
        }

        /**
         * Five strings (text, subtext, label, time and logo) kept unformatted; sh_time is a
         * string, so any date handling must parse it first.
         */
        public static class ShTipBean {

            private String sh_text;
            private String sh_subtext;
            private String sh_label;
            private String sh_time;
            private String sh_logo;

            public String getSh_text() {
                return sh_text;
            }

            public String getSh_subtext() {
                return sh_subtext;
            }

            public String getSh_label() {
                return sh_label;
            }

            public String getSh_time() {
                return sh_time;
            }

            public String getSh_logo() {
                return sh_logo;
            }
        }
    }
}
