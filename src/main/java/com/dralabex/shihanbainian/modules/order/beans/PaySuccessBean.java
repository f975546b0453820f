/*
 * Holds the payload of a response about a paid order as plain getter/setter beans. PaySuccessBean
 * wraps one DataBean, which carries the order number, the join texts, a subtotal and a list of
 * ShProductsBean, and each product can point to one ShLabelBean. No method does more than read or
 * write its own field, so the beans enforce no rules of their own. Every value, including prices,
 * sizes and flags, is stored as a String that callers must parse themselves.
 */
package com.dralabex.shihanbainian.modules.order.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

/**
 * Adds only the data payload to whatever BaseBean declares.
 */
public class PaySuccessBean extends BaseBean {

    /**
     * Null until setData is called or a mapper fills it, and getData returns this same reference,
     * so callers should check it before reading nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Field names keep the snake_case sh_ form; a name-based JSON mapper such as Gson matches
         * response keys to these exact names, so renaming a field would leave it null after
         * parsing.
         */
        private String sh_order_no;
        private String sh_is_join_text;
        private String sh_join_partner;
        private String sh_is_join_location;
        /**
         * The subtotal stays a String, so any arithmetic on it needs an explicit parse by the
         * caller, which must cope with a null or non-numeric value.
         */
        private String sh_subtotal;
        /**
         * Null when not set; setSh_products stores the caller's list reference itself, so later
         * changes to that list show through getSh_products.
         */
        private List<ShProductsBean> sh_products;

        public String getSh_order_no() {
            return sh_order_no;
        }

        public void setSh_order_no(String sh_order_no) {
            this.sh_order_no = sh_order_no;
        }

        public String getSh_is_join_text() {
            return sh_is_join_text;
        }

        public void setSh_is_join_text(String sh_is_join_text) {
            this.sh_is_join_text = sh_is_join_text;
        }

        public String getSh_join_partner() {
            return sh_join_partner;
        }

        public void setSh_join_partner(String sh_join_partner) {
            this.sh_join_partner = sh_join_partner;
        }

        public String getSh_is_join_location() {
            return sh_is_join_location;
        }

        public void setSh_is_join_location(String sh_is_join_location) {
            this.sh_is_join_location = sh_is_join_location;
        }

        public String getSh_subtotal() {
            return sh_subtotal;
        }

        public void setSh_subtotal(String sh_subtotal) {
            this.sh_subtotal = sh_subtotal;
        }

        public List<ShProductsBean> getSh_products() {
            return sh_products;
        }

        public void setSh_products(List<ShProductsBean> sh_products) {
            this.sh_products = sh_products;
        }

        /**
         * One product row of the paid order; its prices, commission, stock and new flags are
         * Strings kept exactly as received, with no parsing or validation here.
         */
        public static class ShProductsBean {

            private String sh_id;
            private String sh_name;
            private String sh_image;
            private String sh_line_price;
            private String sh_partner_commission;
            private String sh_subname;
            private String sh_in_stock;
            private String sh_is_new;
            /**
             * Refers to ShLabelBean, which is declared as a sibling inside DataBean rather than
             * inside this class.
             */
            private ShLabelBean sh_label;
            private String sh_show_price;

            public String getSh_partner_commission() {
                return sh_partner_commission;
            }

            public void setSh_partner_commission(String sh_partner_commission) {
                this.sh_partner_commission = sh_partner_commission;
            }

            public String getSh_in_stock() {
                return sh_in_stock;
            }

            public void setSh_in_stock(String sh_in_stock) {
                this.sh_in_stock = sh_in_stock;
            }

            public String getSh_is_new() {
                return sh_is_new;
            }

            public void setSh_is_new(String sh_is_new) {
                this.sh_is_new = sh_is_new;
            }

            public ShLabelBean getSh_label() {
                return sh_label;
            }

            public void setSh_label(ShLabelBean sh_label) {
                this.sh_label = sh_label;
            }

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_image() {
                return sh_image;
            }

            public void setSh_image(String sh_image) {
                this.sh_image = sh_image;
            }

            public String getSh_line_price() {
                return sh_line_price;
            }

            public void setSh_line_price(String sh_line_price) {
                this.sh_line_price = sh_line_price;
            }

            public String getSh_name() {
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public void setSh_show_price(String sh_show_price) {
                this.sh_show_price = sh_show_price;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            public void setSh_subname(String sh_subname) {
                this.sh_subname = sh_subname;
            }
        }

        /**
         * Label attached to a product; width and height are Strings, so layout code must convert
         * them to numbers itself and handle null when a label carries no size.
         */
        public static class ShLabelBean {

            private String sh_icon;
            private String sh_icon_width;
            private String sh_icon_height;
            private String sh_location;

            public String getSh_icon() {
                return sh_icon;
            }

            public void setSh_icon(String sh_icon) {
                this.sh_icon = sh_icon;
            }

            public String getSh_icon_width() {
                return sh_icon_width;
            }

            public void setSh_icon_width(String sh_icon_width) {
                this.sh_icon_width = sh_icon_width;
            }

            public String getSh_icon_height() {
                return sh_icon_height;
            }

            public void setSh_icon_height(String sh_icon_height) {
                this.sh_icon_height = sh_icon_height;
            }

            public String getSh_location() {
                return sh_location;
            }

            public void setSh_location(String sh_location) {
                this.sh_location = sh_location;
            }
        }
    }
}
