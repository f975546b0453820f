/*
 * Holds a goods-search response as plain get/set objects. At the top are code and msg, an args
 * block with a cart count and VIP flag, and a data block with paging values and lists of products,
 * brands, categories, attributes and promotions. No method computes anything, and every number or
 * flag from the response is kept as a String, so parsing and defaults belong to the reader. Brand,
 * category, option and promotion beans also carry a settable check flag, and attribute groups a
 * public attrOpen flag.
 */
package com.dralabex.shihanbainian.modules.search;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class, DataBean and the product beans are not Serializable, while the filter beans
 * below are. Only those filter beans, not a whole response, can pass through Java serialization.
 */
public class SearchGoodBean {

    /**
     * code and msg stay null until set, so callers comparing them should put the literal first or
     * a missing value will throw.
     */
    private String code;
    private String msg;
    private DataBean data;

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

    /**
     * args is a separate block from data. It stays null until setArgs is called, so readers must
     * check it before calling getCart_num or getIs_vip.
     */
    private ArgsBean args;

    public ArgsBean getArgs() {
        return args;
    }

    public void setArgs(ArgsBean args) {
        this.args = args;
    }

    /**
     * cart_num and is_vip are both Strings. A count such as "3" needs Integer.parseInt, which
     * throws NumberFormatException on null, empty or non-digit text, and no boolean form of is_vip
     * is offered here.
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

    public static class DataBean {

        /**
         * The paging values are Strings too, so any arithmetic needs parsing first. For example,
         * sh_total "45" with sh_page_size "20" gives 45/20 = 2 full pages plus 5 items, so a
         * caller must round up to get a page count of 3.
         */
        private String sh_total;
        private String sh_page_size;
        private String sh_page;
        /**
         * Each list is null, not empty, when never set, so loops over them must guard against null
         * first.
         */
        private List<ShProductsBean> sh_products;
        private List<ShBrandsBean> sh_brands;
        private List<ShCategorysBean> sh_categorys;
        private List<ShAttributesBean> sh_attributes;
        /**
         * The promotion list and the three filter lists before it hold Serializable beans, whereas
         * sh_products holds ShProductsBean, which is not.
         */
        private List<ShPromotionsBean> sh_promotions;

        public String getSh_total() {
            return sh_total;
        }

        public void setSh_total(String sh_total) {
            this.sh_total = sh_total;
        }

        public String getSh_page_size() {
            return sh_page_size;
        }

        public void setSh_page_size(String sh_page_size) {
            this.sh_page_size = sh_page_size;
        }

        public String getSh_page() {
            return sh_page;
        }

        public void setSh_page(String sh_page) {
            this.sh_page = sh_page;
        }

        public List<ShProductsBean> getSh_products() {
            return sh_products;
        }

        public void setSh_products(List<ShProductsBean> sh_products) {
            this.sh_products = sh_products;
        }

        public List<ShBrandsBean> getSh_brands() {
            return sh_brands;
        }

        public void setSh_brands(List<ShBrandsBean> sh_brands) {
            this.sh_brands = sh_brands;
        }

        public List<ShCategorysBean> getSh_categorys() {
            return sh_categorys;
        }

        public void setSh_categorys(List<ShCategorysBean> sh_categorys) {
            this.sh_categorys = sh_categorys;
        }

        public List<ShAttributesBean> getSh_attributes() {
            return sh_attributes;
        }

        public void setSh_attributes(List<ShAttributesBean> sh_attributes) {
            this.sh_attributes = sh_attributes;
        }

        public List<ShPromotionsBean> getSh_promotions() {
            return sh_promotions;
        }

        public void setSh_promotions(List<ShPromotionsBean> sh_promotions) {
            this.sh_promotions = sh_promotions;
        }

        /**
         * A product holds every price variant side by side as text: base, VIP, promotion, show and
         * line prices. Nothing here chooses which one applies or compares them.
         */
        public static class ShProductsBean {

            private String sh_id;
            private String sh_name;
            private String sh_subname;
            /**
             * Stock, sold-out and in-stock are separate strings, and the bean keeps no rule
             * linking sh_stock, sh_sold_out and sh_in_stock.
             */
            private String sh_stock;
            private String sh_sold_out;
            private String sh_in_stock;
            private String sh_price;
            private String sh_vip_price;
            private String sh_promotion_price;
            /**
             * Promotion type and start and end times are stored raw. Any check of whether a
             * promotion is active must parse them elsewhere.
             */
            private String sh_promotion_type;
            private String sh_promotion_start_at;
            private String sh_promotion_end_at;
            private String sh_show_price;
            private String sh_line_price;
            private String sh_vip_promotion_tip;
            /**
             * sh_image and sh_description are stored exactly as given; the bean does no URL or
             * text handling.
             */
            private String sh_image;
            private String sh_description;
            /**
             * sh_is_new and sh_partner_commission are plain Strings with no parsed form, so the
             * code that reads them decides any flag or amount meaning.
             */
            private String sh_is_new;
            private String sh_partner_commission;

            public String getSh_partner_commission() {
                return sh_partner_commission;
            }

            public void setSh_partner_commission(String sh_partner_commission) {
                this.sh_partner_commission = sh_partner_commission;
            }

            public String getSh_is_new() {
                return sh_is_new;
            }

            public void setSh_is_new(String sh_is_new) {
                this.sh_is_new = sh_is_new;
            }

            /**
             * sh_label is the only nested object in a product. It stays null unless set, so
             * reading an icon needs a null check on getSh_label() first.
             */
            private ShLabelBean sh_label;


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

            public String getSh_sold_out() {
                return sh_sold_out;
            }

            public void setSh_sold_out(String sh_sold_out) {
                this.sh_sold_out = sh_sold_out;
            }

            public String getSh_in_stock() {
                return sh_in_stock;
            }

            public void setSh_in_stock(String sh_in_stock) {
                this.sh_in_stock = sh_in_stock;
            }

            public String getSh_price() {
                return sh_price;
            }

            public void setSh_price(String sh_price) {
                this.sh_price = sh_price;
            }

            public String getSh_vip_price() {
                return sh_vip_price;
            }

            public void setSh_vip_price(String sh_vip_price) {
                this.sh_vip_price = sh_vip_price;
            }

            public String getSh_promotion_price() {
                return sh_promotion_price;
            }

            public void setSh_promotion_price(String sh_promotion_price) {
                this.sh_promotion_price = sh_promotion_price;
            }

            public String getSh_promotion_type() {
                return sh_promotion_type;
            }

            public void setSh_promotion_type(String sh_promotion_type) {
                this.sh_promotion_type = sh_promotion_type;
            }

            public String getSh_promotion_start_at() {
                return sh_promotion_start_at;
            }

            public void setSh_promotion_start_at(String sh_promotion_start_at) {
                this.sh_promotion_start_at = sh_promotion_start_at;
            }

            public String getSh_promotion_end_at() {
                return sh_promotion_end_at;
            }

            public void setSh_promotion_end_at(String sh_promotion_end_at) {
                this.sh_promotion_end_at = sh_promotion_end_at;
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

            public String getSh_vip_promotion_tip() {
                return sh_vip_promotion_tip;
            }

            public void setSh_vip_promotion_tip(String sh_vip_promotion_tip) {
                this.sh_vip_promotion_tip = sh_vip_promotion_tip;
            }

            public String getSh_image() {
                return sh_image;
            }

            public void setSh_image(String sh_image) {
                this.sh_image = sh_image;
            }

            public String getSh_description() {
                return sh_description;
            }

            public void setSh_description(String sh_description) {
                this.sh_description = sh_description;
            }

            public ShLabelBean getSh_label() {
                return sh_label;
            }

            public void setSh_label(ShLabelBean sh_label) {
                this.sh_label = sh_label;
            }

            /**
             * Icon width and height are Strings, so sizing a view from them means parsing, e.g.
             * "40" to 40, with the same NumberFormatException risk on bad text.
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

        /**
         * Being Serializable lets a brand list go through Java serialization. Because the class is
         * static, it carries no reference to an enclosing DataBean.
         */
        public static class ShBrandsBean implements Serializable {

            private String sh_id;
            private String sh_name;
            /**
             * check starts false and changes only through setCheck. It sits beside sh_id and
             * sh_name, so a selected state travels with the brand object itself.
             */
            private boolean check;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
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
        }

        /**
         * Categories are keyed by sh_cid rather than sh_id, unlike the brand and promotion beans,
         * so code matching selections across bean types must use the right getter.
         */
        public static class ShCategorysBean implements Serializable {

            private String sh_cid;
            private String sh_name;
            private String sh_image;
            private boolean check;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getSh_cid() {
                return sh_cid;
            }

            public void setSh_cid(String sh_cid) {
                this.sh_cid = sh_cid;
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


        }

        /**
         * An attribute group owns its option list. Because ShOptionsBean is also Serializable, a
         * whole group serializes as long as the list implementation does.
         */
        public static class ShAttributesBean implements Serializable {

            private String sh_attribute_id;
            private String sh_attribute_name;
            private List<ShOptionsBean> sh_options;
            /**
             * attrOpen is a public field with no accessor. It is true on construction and stays
             * true until code assigns false to it directly.
             */
            public boolean attrOpen = true;

            public String getSh_attribute_id() {
                return sh_attribute_id;
            }

            public void setSh_attribute_id(String sh_attribute_id) {
                this.sh_attribute_id = sh_attribute_id;
            }

            public String getSh_attribute_name() {
                return sh_attribute_name;
            }

            public void setSh_attribute_name(String sh_attribute_name) {
                this.sh_attribute_name = sh_attribute_name;
            }

            public List<ShOptionsBean> getSh_options() {
                return sh_options;
            }

            public void setSh_options(List<ShOptionsBean> sh_options) {
                this.sh_options = sh_options;
            }

            /**
             * Each option pairs sh_label with sh_value. check marks a chosen option and, like the
             * other check fields, starts false.
             */
            public static class ShOptionsBean implements Serializable {

                private boolean check;
                private String sh_label;
                private String sh_value;

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public String getSh_label() {
                    return sh_label;
                }

                public void setSh_label(String sh_label) {
                    this.sh_label = sh_label;
                }

                public String getSh_value() {
                    return sh_value;
                }

                public void setSh_value(String sh_value) {
                    this.sh_value = sh_value;
                }
            }
        }

        /**
         * Promotions mirror the brand bean: an id, a name and a check flag that starts false and
         * changes only via setCheck.
         */
        public static class ShPromotionsBean implements Serializable {

            private String sh_id;
            private String sh_name;
            private boolean check;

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

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
