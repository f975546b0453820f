/*
 * Holds one after-sale record as mutable nested beans. An outer wrapper carries code, msg, one
 * DataBean and one ArgsBean. DataBean holds the record's ids, amounts, status fields, timestamps
 * and texts, a product with its properties, and a list of tip items that each carry button fields.
 * Each getter only returns its field and each setter only assigns it, so nothing is parsed,
 * checked or defaulted, and any field stays null until set. The nested classes are static and
 * Serializable, while the outer wrapper is not.
 */
package com.dralabex.shihanbainian.modules.aftersale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper itself has no Serializable marker, so only its nested beans can go through Java
 * serialization.
 */
public class AfterSaleBean {

    /**
     * code is text, so "0" and "00" are different values to anyone comparing it.
     */
    private String code;
    private String msg;
    /**
     * data is a single record, not a list, and getData returns null until setData is called.
     */
    private DataBean data;
    private ArgsBean args;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ArgsBean getArgs() {
        return args;
    }

    public void setArgs(ArgsBean args) {
        this.args = args;
    }

    /**
     * Holds two extra values beside the record. Both are kept as text, so numeric or yes/no use
     * means parsing by the caller, which fails on null or non-digit text.
     */
    public static class ArgsBean implements Serializable{

        private String cart_num;
        /**
         * is_vip is a String rather than a boolean, so what it means depends on the exact text a
         * caller compares against.
         */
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

    /**
     * A flat record of one after-sale entry. As a static nested class it holds no reference to the
     * wrapper, so serializing a DataBean writes only its own fields and child beans. That works as
     * long as the list objects stored in it are serializable too.
     */
    public static class DataBean implements Serializable{

        /**
         * Ids are kept as strings, so leading zeros and values beyond the range of long survive
         * unchanged.
         */
        private String sh_id;
        private String sh_refund_no;
        private String sh_settle_no;
        private String sh_order_product_id;
        private String sh_order_id;
        private String sh_customer_id;
        private String sh_seller_id;
        private String sh_qty_refunded;
        /**
         * Amounts are strings, and nothing here compares or adds them; callers must parse, e.g.
         * with BigDecimal, before doing arithmetic. Each amount has a max counterpart, but no rule
         * here keeps an amount at or below its max.
         */
        private String sh_amount;
        private String sh_max_amount;
        private String sh_bupiao_amount;
        private String sh_bupiao_max_amount;
        private String sh_balance_amount;
        private String sh_balance_max_amount;
        /**
         * The raw refund type and its display text in sh_refund_type_label are set separately and
         * never kept in step by this class.
         */
        private String sh_refund_type;
        private String sh_reason;
        private String sh_refuse_reason;
        private String sh_description;
        private String sh_shipment_company;
        private String sh_track_no;
        private String sh_seller_address_id;
        private String sh_alipay_username;
        private String sh_alipay_account;
        /**
         * sh_status and sh_order_status are independent fields; setting one never changes the
         * other.
         */
        private String sh_status;
        private String sh_order_status;
        /**
         * All timestamps are plain strings with no format check, and no ordering among them is
         * enforced.
         */
        private String sh_create_at;
        private String sh_approve_at;
        private String sh_refused_at;
        private String sh_shipment_at;
        private String sh_received_at;
        private String sh_done_at;
        private String sh_update_at;
        private String sh_refund_type_label;
        private String sh_refund_amount;
        private String sh_reason_text;
        /**
         * May be null; getSh_product returns whatever was last set.
         */
        private ShProductBean sh_product;
        /**
         * Setters store the caller's list itself, not a copy, so later changes made through either
         * reference show in both.
         */
        private List<String> sh_images;
        private List<ShTipItemsBean> sh_tip_items;
        /**
         * Elements are boxed Integers and may be null. Unboxing a null element into an int throws
         * NullPointerException.
         */
        private List<Integer> sh_status_progress;
        /**
         * A list of lists whose inner lists may differ in length. Nothing here ties its size to
         * sh_status_progress.
         */
        private List<List<String>> sh_status_tip;

        public String getSh_order_status() {
            return sh_order_status;
        }

        public void setSh_order_status(String sh_order_status) {
            this.sh_order_status = sh_order_status;
        }

        public String getSh_id() {
            return sh_id;
        }

        public void setSh_id(String sh_id) {
            this.sh_id = sh_id;
        }

        public String getSh_refund_no() {
            return sh_refund_no;
        }

        public void setSh_refund_no(String sh_refund_no) {
            this.sh_refund_no = sh_refund_no;
        }

        public String getSh_settle_no() {
            return sh_settle_no;
        }

        public void setSh_settle_no(String sh_settle_no) {
            this.sh_settle_no = sh_settle_no;
        }

        public String getSh_order_product_id() {
            return sh_order_product_id;
        }

        public void setSh_order_product_id(String sh_order_product_id) {
            this.sh_order_product_id = sh_order_product_id;
        }

        public String getSh_order_id() {
            return sh_order_id;
        }

        public void setSh_order_id(String sh_order_id) {
            this.sh_order_id = sh_order_id;
        }

        public String getSh_customer_id() {
            return sh_customer_id;
        }

        public void setSh_customer_id(String sh_customer_id) {
            this.sh_customer_id = sh_customer_id;
        }

        public String getSh_seller_id() {
            return sh_seller_id;
        }

        public void setSh_seller_id(String sh_seller_id) {
            this.sh_seller_id = sh_seller_id;
        }

        public String getSh_qty_refunded() {
            return sh_qty_refunded;
        }

        public void setSh_qty_refunded(String sh_qty_refunded) {
            this.sh_qty_refunded = sh_qty_refunded;
        }

        public String getSh_amount() {
            return sh_amount;
        }

        public void setSh_amount(String sh_amount) {
            this.sh_amount = sh_amount;
        }

        public String getSh_max_amount() {
            return sh_max_amount;
        }

        public void setSh_max_amount(String sh_max_amount) {
            this.sh_max_amount = sh_max_amount;
        }

        public String getSh_bupiao_amount() {
            return sh_bupiao_amount;
        }

        public void setSh_bupiao_amount(String sh_bupiao_amount) {
            this.sh_bupiao_amount = sh_bupiao_amount;
        }

        public String getSh_bupiao_max_amount() {
            return sh_bupiao_max_amount;
        }

        public void setSh_bupiao_max_amount(String sh_bupiao_max_amount) {
            this.sh_bupiao_max_amount = sh_bupiao_max_amount;
        }

        public String getSh_balance_amount() {
            return sh_balance_amount;
        }

        public void setSh_balance_amount(String sh_balance_amount) {
            this.sh_balance_amount = sh_balance_amount;
        }

        public String getSh_balance_max_amount() {
            return sh_balance_max_amount;
        }

        public void setSh_balance_max_amount(String sh_balance_max_amount) {
            this.sh_balance_max_amount = sh_balance_max_amount;
        }

        public String getSh_refund_type() {
            return sh_refund_type;
        }

        public void setSh_refund_type(String sh_refund_type) {
            this.sh_refund_type = sh_refund_type;
        }

        public String getSh_reason() {
            return sh_reason;
        }

        public void setSh_reason(String sh_reason) {
            this.sh_reason = sh_reason;
        }

        public String getSh_refuse_reason() {
            return sh_refuse_reason;
        }

        public void setSh_refuse_reason(String sh_refuse_reason) {
            this.sh_refuse_reason = sh_refuse_reason;
        }

        public String getSh_description() {
            return sh_description;
        }

        public void setSh_description(String sh_description) {
            this.sh_description = sh_description;
        }

        public String getSh_shipment_company() {
            return sh_shipment_company;
        }

        public void setSh_shipment_company(String sh_shipment_company) {
            this.sh_shipment_company = sh_shipment_company;
        }

        public String getSh_track_no() {
            return sh_track_no;
        }

        public void setSh_track_no(String sh_track_no) {
            this.sh_track_no = sh_track_no;
        }

        public String getSh_seller_address_id() {
            return sh_seller_address_id;
        }

        public void setSh_seller_address_id(String sh_seller_address_id) {
            this.sh_seller_address_id = sh_seller_address_id;
        }

        public String getSh_alipay_username() {
            return sh_alipay_username;
        }

        public void setSh_alipay_username(String sh_alipay_username) {
            this.sh_alipay_username = sh_alipay_username;
        }

        public String getSh_alipay_account() {
            return sh_alipay_account;
        }

        public void setSh_alipay_account(String sh_alipay_account) {
            this.sh_alipay_account = sh_alipay_account;
        }

        public String getSh_status() {
            return sh_status;
        }

        public void setSh_status(String sh_status) {
            this.sh_status = sh_status;
        }

        public String getSh_create_at() {
            return sh_create_at;
        }

        public void setSh_create_at(String sh_create_at) {
            this.sh_create_at = sh_create_at;
        }

        public String getSh_approve_at() {
            return sh_approve_at;
        }

        public void setSh_approve_at(String sh_approve_at) {
            this.sh_approve_at = sh_approve_at;
        }

        public String getSh_refused_at() {
            return sh_refused_at;
        }

        public void setSh_refused_at(String sh_refused_at) {
            this.sh_refused_at = sh_refused_at;
        }

        public String getSh_shipment_at() {
            return sh_shipment_at;
        }

        public void setSh_shipment_at(String sh_shipment_at) {
            this.sh_shipment_at = sh_shipment_at;
        }

        public String getSh_received_at() {
            return sh_received_at;
        }

        public void setSh_received_at(String sh_received_at) {
            this.sh_received_at = sh_received_at;
        }

        public String getSh_done_at() {
            return sh_done_at;
        }

        public void setSh_done_at(String sh_done_at) {
            this.sh_done_at = sh_done_at;
        }

        public String getSh_update_at() {
            return sh_update_at;
        }

        public void setSh_update_at(String sh_update_at) {
            this.sh_update_at = sh_update_at;
        }

        public String getSh_refund_type_label() {
            return sh_refund_type_label;
        }

        public void setSh_refund_type_label(String sh_refund_type_label) {
            this.sh_refund_type_label = sh_refund_type_label;
        }

        public String getSh_refund_amount() {
            return sh_refund_amount;
        }

        public void setSh_refund_amount(String sh_refund_amount) {
            this.sh_refund_amount = sh_refund_amount;
        }

        public String getSh_reason_text() {
            return sh_reason_text;
        }

        public void setSh_reason_text(String sh_reason_text) {
            this.sh_reason_text = sh_reason_text;
        }

        /**
         * Returns the stored product, possibly null; callers check before reading its fields.
         */
        public ShProductBean getSh_product() {
            return sh_product;
        }

        public void setSh_product(ShProductBean sh_product) {
            this.sh_product = sh_product;
        }

        /**
         * Returns the live list, so edits by the caller change this bean's contents.
         */
        public List<String> getSh_images() {
            return sh_images;
        }

        public void setSh_images(List<String> sh_images) {
            this.sh_images = sh_images;
        }

        public List<ShTipItemsBean> getSh_tip_items() {
            return sh_tip_items;
        }

        public void setSh_tip_items(List<ShTipItemsBean> sh_tip_items) {
            this.sh_tip_items = sh_tip_items;
        }

        /**
         * Same live-list rule as the other getters, with the boxed-null caution above.
         */
        public List<Integer> getSh_status_progress() {
            return sh_status_progress;
        }

        public void setSh_status_progress(List<Integer> sh_status_progress) {
            this.sh_status_progress = sh_status_progress;
        }

        public List<List<String>> getSh_status_tip() {
            return sh_status_tip;
        }

        public void setSh_status_tip(List<List<String>> sh_status_tip) {
            this.sh_status_tip = sh_status_tip;
        }

        /**
         * Product part of the record. Price and quantity are text, e.g. a quantity of "2" must be
         * parsed before any arithmetic.
         */
        public static class ShProductBean implements Serializable{

            private String sh_image;
            private String sh_name;
            private String sh_product_id;
            private String sh_price;
            private String sh_qty_ordered;
            /**
             * The property list may be null until set, and its order is kept as given.
             */
            private List<ShPropertyBean> sh_property;

            public String getSh_image() {
                return sh_image;
            }

            public void setSh_image(String sh_image) {
                this.sh_image = sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            public String getSh_product_id() {
                return sh_product_id;
            }

            public void setSh_product_id(String sh_product_id) {
                this.sh_product_id = sh_product_id;
            }

            public String getSh_price() {
                return sh_price;
            }

            public void setSh_price(String sh_price) {
                this.sh_price = sh_price;
            }

            public String getSh_qty_ordered() {
                return sh_qty_ordered;
            }

            public void setSh_qty_ordered(String sh_qty_ordered) {
                this.sh_qty_ordered = sh_qty_ordered;
            }

            /**
             * Returns the stored list itself; looping over it without a null check throws when it
             * was never set.
             */
            public List<ShPropertyBean> getSh_property() {
                return sh_property;
            }

            public void setSh_property(List<ShPropertyBean> sh_property) {
                this.sh_property = sh_property;
            }

            /**
             * One product property as a label and an alias name, both optional strings.
             */
            public static class ShPropertyBean implements Serializable{

                private String sh_attribute_label;
                private String sh_alias_name;

                public String getSh_attribute_label() {
                    return sh_attribute_label;
                }

                public void setSh_attribute_label(String sh_attribute_label) {
                    this.sh_attribute_label = sh_attribute_label;
                }

                public String getSh_alias_name() {
                    return sh_alias_name;
                }

                public void setSh_alias_name(String sh_alias_name) {
                    this.sh_alias_name = sh_alias_name;
                }
            }
        }

        /**
         * One tip entry: three label texts, a time string and an optional button bean.
         */
        public static class ShTipItemsBean implements Serializable{

            private String sh_label;
            private String sh_label_title;
            private String sh_label_desc;
            private String sh_time;
            /**
             * Null until set, so readers check it before asking for any button field.
             */
            private ShButtonBean sh_button;

            public String getSh_label() {
                return sh_label;
            }

            public void setSh_label(String sh_label) {
                this.sh_label = sh_label;
            }

            public String getSh_label_title() {
                return sh_label_title;
            }

            public void setSh_label_title(String sh_label_title) {
                this.sh_label_title = sh_label_title;
            }

            public String getSh_label_desc() {
                return sh_label_desc;
            }

            public void setSh_label_desc(String sh_label_desc) {
                this.sh_label_desc = sh_label_desc;
            }

            public String getSh_time() {
                return sh_time;
            }

            public void setSh_time(String sh_time) {
                this.sh_time = sh_time;
            }

            public ShButtonBean getSh_button() {
                return sh_button;
            }

            public void setSh_button(ShButtonBean sh_button) {
                this.sh_button = sh_button;
            }

            /**
             * Five button fields held as strings, not booleans. Which text shows or hides a button
             * is decided by the code reading these fields.
             */
            public static class ShButtonBean implements Serializable{

                private String sh_edit_btn;
                private String sh_cancel_btn;
                private String sh_service_btn;
                private String sh_ship_btn;
                private String sh_ship_view_btn;

                public String getSh_edit_btn() {
                    return sh_edit_btn;
                }

                public void setSh_edit_btn(String sh_edit_btn) {
                    this.sh_edit_btn = sh_edit_btn;
                }

                public String getSh_cancel_btn() {
                    return sh_cancel_btn;
                }

                public void setSh_cancel_btn(String sh_cancel_btn) {
                    this.sh_cancel_btn = sh_cancel_btn;
                }

                public String getSh_service_btn() {
                    return sh_service_btn;
                }

                public void setSh_service_btn(String sh_service_btn) {
                    this.sh_service_btn = sh_service_btn;
                }

                public String getSh_ship_btn() {
                    return sh_ship_btn;
                }

                public void setSh_ship_btn(String sh_ship_btn) {
                    this.sh_ship_btn = sh_ship_btn;
                }

                /**
                 * Like the other four, this accessor touches only its own field, so setting one
                 * button value never changes another.
                 */
                public String getSh_ship_view_btn() {
                    return sh_ship_view_btn;
                }

                public void setSh_ship_view_btn(String sh_ship_view_btn) {
                    this.sh_ship_view_btn = sh_ship_view_btn;
                }
            }
        }
    }
}
