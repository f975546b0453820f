/*
 * Holds a group-buy detail response as nested plain objects. The outer bean adds one data object
 * to what BaseBean carries. DataBean groups one product, the share settings, a list of
 * ShRemProductBean entries and a list of ShCustomerBean entries. Every leaf value except the one
 * boolean is a String, so counts, prices and times must be parsed by whoever reads them. There is
 * no logic beyond getters and setters: fields stay null until set, and getters hand back the
 * stored references.
 */
package com.dralabex.shihanbainian.modules.groupbuy.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class GroupBuyDetailBean extends BaseBean {

    /**
     * Payload of the response. It is null until setData runs, so callers must check it before
     * reading any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer GroupBuyDetailBean instance. It holds
     * the scalar fields of one group buy plus four nested parts.
     */
    public static class DataBean {

        /**
         * Single product object, separate from the entries in sh_rem_product, which carry more
         * fields such as stock and a label.
         */
        private ShProductBean sh_product;
        /**
         * Both sh_create_at and sh_end_at are raw strings with no format fixed here, so any time
         * arithmetic needs the caller to parse them first.
         */
        private String sh_create_at;
        /**
         * sh_status and sh_team_status are distinct fields with no mapping between their values in
         * this class, so compare each one against its own expected strings.
         */
        private String sh_status;
        /**
         * Kept as a String although it reads as a number. Parse it before comparing or counting,
         * and expect the parse to fail on null or non-numeric text.
         */
        private String sh_product_team_number;
        private ShShareDataBean sh_share_data;
        private String sh_label_text;
        private String sh_label_title;
        private String sh_team_status;
        private String sh_product_id;
        private String sh_headimgurl;
        private String sh_end_at;
        private String sh_name;
        private String sh_nick_name;
        private String sh_order_no;
        /**
         * Both list fields may be null as well as empty. A for-each over the getter result throws
         * NullPointerException when the value was never set.
         */
        private List<ShRemProductBean> sh_rem_product;
        private List<ShCustomerBean> sh_customer;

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

        public ShProductBean getSh_product() {
            return sh_product;
        }

        public void setSh_product(ShProductBean sh_product) {
            this.sh_product = sh_product;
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

        public String getSh_team_status() {
            return sh_team_status;
        }

        public void setSh_team_status(String sh_team_status) {
            this.sh_team_status = sh_team_status;
        }

        public String getSh_label_title() {
            return sh_label_title;
        }

        public void setSh_label_title(String sh_label_title) {
            this.sh_label_title = sh_label_title;
        }

        public String getSh_label_text() {
            return sh_label_text;
        }

        public void setSh_label_text(String sh_label_text) {
            this.sh_label_text = sh_label_text;
        }

        public String getSh_end_at() {
            return sh_end_at;
        }

        public void setSh_end_at(String sh_end_at) {
            this.sh_end_at = sh_end_at;
        }

        public ShShareDataBean getSh_share_data() {
            return sh_share_data;
        }

        public void setSh_share_data(ShShareDataBean sh_share_data) {
            this.sh_share_data = sh_share_data;
        }

        public String getSh_product_team_number() {
            return sh_product_team_number;
        }

        public void setSh_product_team_number(String sh_product_team_number) {
            this.sh_product_team_number = sh_product_team_number;
        }

        public String getSh_order_no() {
            return sh_order_no;
        }

        public void setSh_order_no(String sh_order_no) {
            this.sh_order_no = sh_order_no;
        }

        public String getSh_nick_name() {
            return sh_nick_name;
        }

        public void setSh_nick_name(String sh_nick_name) {
            this.sh_nick_name = sh_nick_name;
        }

        public String getSh_headimgurl() {
            return sh_headimgurl;
        }

        public void setSh_headimgurl(String sh_headimgurl) {
            this.sh_headimgurl = sh_headimgurl;
        }

        /**
         * Returns the stored list itself, so adding or removing items through the result changes
         * this bean.
         */
        public List<ShRemProductBean> getSh_rem_product() {
            return sh_rem_product;
        }

        public void setSh_rem_product(List<ShRemProductBean> sh_rem_product) {
            this.sh_rem_product = sh_rem_product;
        }

        /**
         * Like getSh_rem_product, this returns the stored list without copying it.
         */
        public List<ShCustomerBean> getSh_customer() {
            return sh_customer;
        }

        public void setSh_customer(List<ShCustomerBean> sh_customer) {
            this.sh_customer = sh_customer;
        }

        /**
         * Minimal product view: a name, an image, two price strings and an id.
         */
        public static class ShProductBean {

            private String sh_name;
            private String sh_image;
            /**
             * Both prices are strings, so parse them before comparing. As text, "100.00" sorts
             * before "59.00" because '1' is less than '5', although it is the larger number.
             */
            private String sh_line_price;
            private String sh_show_price;
            private String sh_id;

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            public String getSh_image() {
                return sh_image;
            }

            public void setSh_image(String sh_image) {
                this.sh_image = sh_image;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public void setSh_show_price(String sh_show_price) {
                this.sh_show_price = sh_show_price;
            }

            public String getSh_line_price() {
                return sh_line_price;
            }

            public void setSh_line_price(String sh_line_price) {
                this.sh_line_price = sh_line_price;
            }

        }

        /**
         * Settings used for sharing. It holds two sets of title, image and url, one plain and one
         * with the sh_program_ prefix, plus a flag.
         */
        public static class ShShareDataBean {

            private String sh_image;
            private String sh_desc;
            private String sh_url;
            private String sh_program_url;
            private String sh_title;
            private String sh_program_image;
            /**
             * The only primitive in the whole bean tree, so it defaults to false rather than null
             * when never set.
             */
            private boolean sh_qrcode;
            private String sh_program_title;

            public String getSh_title() {
                return sh_title;
            }

            public void setSh_title(String sh_title) {
                this.sh_title = sh_title;
            }

            public String getSh_desc() {
                return sh_desc;
            }

            public void setSh_desc(String sh_desc) {
                this.sh_desc = sh_desc;
            }

            public String getSh_image() {
                return sh_image;
            }

            public void setSh_image(String sh_image) {
                this.sh_image = sh_image;
            }

            public String getSh_url() {
                return sh_url;
            }

            public void setSh_url(String sh_url) {
                this.sh_url = sh_url;
            }

            public String getSh_program_title() {
                return sh_program_title;
            }

            public void setSh_program_title(String sh_program_title) {
                this.sh_program_title = sh_program_title;
            }

            public String getSh_program_image() {
                return sh_program_image;
            }

            public void setSh_program_image(String sh_program_image) {
                this.sh_program_image = sh_program_image;
            }

            public String getSh_program_url() {
                return sh_program_url;
            }

            public void setSh_program_url(String sh_program_url) {
                this.sh_program_url = sh_program_url;
            }

            /**
             * This boolean getter uses the is prefix, unlike every other accessor here.
             */
            public boolean isSh_qrcode() {
                return sh_qrcode;
            }

            public void setSh_qrcode(boolean sh_qrcode) {
                this.sh_qrcode = sh_qrcode;
            }
        }

        /**
         * One entry of the sh_rem_product list. It carries its own sh_id and a separate
         * sh_product_id, so the two ids should not be assumed equal.
         */
        public static class ShRemProductBean {

            /**
             * Like the price fields, sh_partner_commission and sh_stock are strings and need
             * parsing before any arithmetic.
             */
            private String sh_partner_commission;
            private String sh_stock;
            private String sh_product_id;
            private String sh_image;
            private String sh_line_price;
            private String sh_show_price;
            private String sh_subname;
            private String sh_name;
            private String sh_id;
            /**
             * Label object nested one level deeper; it is null when never set.
             */
            private ShLabelBean sh_label;

            public String getSh_product_id() {
                return sh_product_id;
            }

            public void setSh_product_id(String sh_product_id) {
                this.sh_product_id = sh_product_id;
            }

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            public void setSh_subname(String sh_subname) {
                this.sh_subname = sh_subname;
            }

            public String getSh_stock() {
                return sh_stock;
            }

            public void setSh_stock(String sh_stock) {
                this.sh_stock = sh_stock;
            }

            public String getSh_image() {
                return sh_image;
            }

            public void setSh_image(String sh_image) {
                this.sh_image = sh_image;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public void setSh_show_price(String sh_show_price) {
                this.sh_show_price = sh_show_price;
            }

            public String getSh_line_price() {
                return sh_line_price;
            }

            public void setSh_line_price(String sh_line_price) {
                this.sh_line_price = sh_line_price;
            }

            public String getSh_partner_commission() {
                return sh_partner_commission;
            }

            public void setSh_partner_commission(String sh_partner_commission) {
                this.sh_partner_commission = sh_partner_commission;
            }


            public ShLabelBean getSh_label() {
                return sh_label;
            }

            public void setSh_label(ShLabelBean sh_label) {
                this.sh_label = sh_label;
            }

            /**
             * Icon data for the label. Width and height are strings, so convert them to numbers
             * before using them as sizes.
             */
            public static class ShLabelBean {

                private String sh_icon_height;
                private String sh_icon;
                /**
                 * sh_location is free text here; this class checks no allowed values.
                 */
                private String sh_location;
                private String sh_icon_width;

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

        /**
         * One entry of the sh_customer list, with a nickname, an avatar url and a creation time.
         * Fields with the same three names also sit directly on DataBean as separate values.
         */
        public static class ShCustomerBean {

            private String sh_nick_name;
            private String sh_headimgurl;
            private String sh_create_at;

            public String getSh_create_at() {
                return sh_create_at;
            }

            public void setSh_create_at(String sh_create_at) {
                this.sh_create_at = sh_create_at;
            }

            public String getSh_nick_name() {
                return sh_nick_name;
            }

            public void setSh_nick_name(String sh_nick_name) {
                this.sh_nick_name = sh_nick_name;
            }

            public String getSh_headimgurl() {
                return sh_headimgurl;
            }

            public void setSh_headimgurl(String sh_headimgurl) {
                this.sh_headimgurl = sh_headimgurl;
            }
        }
    }
}
