/*
 * Models a product detail as a tree of plain read-only holders: the outer object wraps DataBean,
 * which carries the product's scalar values as strings plus nested lists for attributes, SKUs,
 * galleries, related products, services and promotion titles. Nothing here assigns the fields
 * except two setters on DataBean, so values arrive from outside the class and any field or list
 * can be null when absent. ManBaoYouAdapter reads ShippingPromotionBean titles from these lists,
 * and ServiceAdapter reads ShServiceBean titles.
 */
package com.dralabex.shihanbainian.modules.goods.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class GoodDetailBean extends BaseBean {

    /**
     * Null until filled, and getData returns it as is, so reading through it without a check
     * throws when it is absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every number-like value here, such as stock, prices, commissions and start and end times, is
     * a String, so any arithmetic or comparison needs parsing and a plan for null or non-numeric
     * text.
     */
    public static class DataBean {

        /**
         * SalesruleGiveBean, ShServiceBean and ShippingPromotionBean share the same single-title
         * shape, yet they are separate types and cannot stand in for each other.
         */
        private List<SalesruleGiveBean> salesrule_give;
        private String sh_all_stock;
        private List<ShAttributesBean> sh_attributes;
        private ShBrandBean sh_brand;
        private String sh_brand_id;
        /**
         * Per-SKU rows, each with its own id, SKU code, stock and prices in both promoted and
         * non-promoted form.
         */
        private List<ShChildsBean> sh_childs;
        private String sh_description;
        /**
         * Gallery entries are bare strings with no wrapper type.
         */
        private List<String> sh_galleries;
        private String sh_id;
        /**
         * One of only two fields with a setter, so its value can differ from what was received
         * once a caller changes it.
         */
        private String sh_is_favorite;
        private String sh_is_group_buy;
        private String sh_join_partner_text;
        private ShLabelBean sh_label;
        /**
         * Line price, show price, max price, promotion price and the non-promotion show price are
         * kept side by side as separate strings; nothing here derives one from another.
         */
        private String sh_line_price;
        private String sh_max_no_promotion_partner_commission;
        private String sh_max_partner_commission;
        private String sh_max_price;
        private String sh_name;
        private String sh_no_promotion_show_price;
        private String sh_partner_commission;
        /**
         * The second mutable field; setSh_partner_favorite is its only writer in this class.
         */
        private String sh_partner_favorite;
        private String sh_partner_share_url;
        private String sh_partner_text_url;
        /**
         * sh_products and sh_seller_recom_products share the ShProductsBean type, so one item
         * binder can serve both lists.
         */
        private List<ShProductsBean> sh_products;
        /**
         * The promotion start, end and type are raw strings; nothing here parses them or checks
         * that the start comes before the end.
         */
        private String sh_promotion_end_at;
        private String sh_promotion_price;
        private String sh_promotion_start_at;
        private String sh_promotion_type;
        private String sh_seconds_activity_url;
        private ShSellerBean sh_seller;
        private List<ShProductsBean> sh_seller_recom_products;
        private List<ShServiceBean> sh_service;
        /**
         * Share description, image and URL are three independent strings; nothing here ties them
         * together or checks that any is set.
         */
        private String sh_share_desc;
        private String sh_share_img;
        private String sh_share_url;
        private String sh_show_price;
        /**
         * sh_status and sh_is_group_buy are strings with no enum behind them, so checks against
         * them compare text.
         */
        private String sh_status;
        private String sh_subname;
        private List<ShippingPromotionBean> shipping_promotion;

        /**
         * Each list getter returns the held list itself, not a copy, so a change made through one
         * reference is seen by every holder of this bean.
         */
        public List<SalesruleGiveBean> getSalesrule_give() {
            return salesrule_give;
        }

        public String getSh_all_stock() {
            return sh_all_stock;
        }

        public List<ShAttributesBean> getSh_attributes() {
            return sh_attributes;
        }

        public ShBrandBean getSh_brand() {
            return sh_brand;
        }

        public String getSh_brand_id() {
            return sh_brand_id;
        }

        public List<ShChildsBean> getSh_childs() {
            return sh_childs;
        }

        public String getSh_description() {
            return sh_description;
        }

        public List<String> getSh_galleries() {
            return sh_galleries;
        }

        public String getSh_id() {
            return sh_id;
        }

        public String getSh_is_favorite() {
            return sh_is_favorite;
        }

        /**
         * Replaces the favorite flag in place; the value is stored as given, with no check on its
         * form.
         */
        public void setSh_is_favorite(String sh_is_favorite) {
            this.sh_is_favorite = sh_is_favorite;
        }

        public String getSh_is_group_buy() {
            return sh_is_group_buy;
        }

        public String getSh_join_partner_text() {
            return sh_join_partner_text;
        }

        public ShLabelBean getSh_label() {
            return sh_label;
        }

        public String getSh_line_price() {
            return sh_line_price;
        }

        public String getSh_max_no_promotion_partner_commission() {
            return sh_max_no_promotion_partner_commission;
        }

        public String getSh_max_partner_commission() {
            return sh_max_partner_commission;
        }

        public String getSh_max_price() {
            return sh_max_price;
        }

        public String getSh_name() {
            return sh_name;
        }

        public String getSh_no_promotion_show_price() {
            return sh_no_promotion_show_price;
        }

        public String getSh_partner_commission() {
            return sh_partner_commission;
        }

        public String getSh_partner_favorite() {
            return sh_partner_favorite;
        }

        /**
         * Same in-place update as setSh_is_favorite, for the partner favorite flag.
         */
        public void setSh_partner_favorite(String sh_partner_favorite) {
            this.sh_partner_favorite = sh_partner_favorite;
        }

        public String getSh_partner_share_url() {
            return sh_partner_share_url;
        }

        public String getSh_partner_text_url() {
            return sh_partner_text_url;
        }

        public List<ShProductsBean> getSh_products() {
            return sh_products;
        }

        public String getSh_promotion_end_at() {
            return sh_promotion_end_at;
        }

        public String getSh_promotion_price() {
            return sh_promotion_price;
        }

        public String getSh_promotion_start_at() {
            return sh_promotion_start_at;
        }

        public String getSh_promotion_type() {
            return sh_promotion_type;
        }

        public String getSh_seconds_activity_url() {
            return sh_seconds_activity_url;
        }

        public ShSellerBean getSh_seller() {
            return sh_seller;
        }

        public List<ShProductsBean> getSh_seller_recom_products() {
            return sh_seller_recom_products;
        }

        public List<ShServiceBean> getSh_service() {
            return sh_service;
        }

        public String getSh_share_desc() {
            return sh_share_desc;
        }

        public String getSh_share_img() {
            return sh_share_img;
        }

        public String getSh_share_url() {
            return sh_share_url;
        }

        public String getSh_show_price() {
            return sh_show_price;
        }

        public String getSh_status() {
            return sh_status;
        }

        public String getSh_subname() {
            return sh_subname;
        }

        public List<ShippingPromotionBean> getShipping_promotion() {
            return shipping_promotion;
        }

        /**
         * Wraps one title string per sales rule.
         */
        public static class SalesruleGiveBean {

            private String sh_title;

            public String getSh_title() {
                return sh_title;
            }
        }

        /**
         * An attribute group: a label plus its list of options.
         */
        public static class ShAttributesBean {

            private String sh_label;
            private List<ShOptionsBean> sh_options;

            public String getSh_label() {
                return sh_label;
            }

            public List<ShOptionsBean> getSh_options() {
                return sh_options;
            }

            /**
             * Each option carries its own id besides its name, alias name and image string.
             */
            public static class ShOptionsBean {

                private String sh_alias_name;
                private String sh_image;
                private String sh_name;
                private String sh_option_id;

                public String getSh_alias_name() {
                    return sh_alias_name;
                }

                public String getSh_image() {
                    return sh_image;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public String getSh_option_id() {
                    return sh_option_id;
                }
            }
        }

        /**
         * Brand details as five strings; nothing requires any of them, so each may be null.
         */
        public static class ShBrandBean {

            private String sh_logo;
            private String sh_name;
            private String sh_detail;
            private String sh_originator_name;
            private String sh_business_scope;

            public String getSh_logo() {
                return sh_logo;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_detail() {
                return sh_detail;
            }

            public String getSh_originator_name() {
                return sh_originator_name;
            }

            public String getSh_business_scope() {
                return sh_business_scope;
            }
        }

        /**
         * One SKU: price, stock and commission each appear twice, once plain and once with the
         * no-promotion prefix.
         */
        public static class ShChildsBean {

            private String sh_id;
            private String sh_no_promotion_partner_commission;
            private String sh_no_promotion_show_price;
            private String sh_no_promotion_stock;
            private String sh_partner_commission;
            private String sh_promotion_price;
            private String sh_show_price;
            private String sh_sku_code;
            private String sh_stock;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_no_promotion_partner_commission() {
                return sh_no_promotion_partner_commission;
            }

            public String getSh_no_promotion_show_price() {
                return sh_no_promotion_show_price;
            }

            public String getSh_no_promotion_stock() {
                return sh_no_promotion_stock;
            }

            public String getSh_partner_commission() {
                return sh_partner_commission;
            }

            public String getSh_promotion_price() {
                return sh_promotion_price;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public String getSh_sku_code() {
                return sh_sku_code;
            }

            public String getSh_stock() {
                return sh_stock;
            }
        }

        /**
         * A label icon, with its width and height as strings, plus a location string. The
         * ShLabelBean nested in ShProductsBean has the same fields in another order but is a
         * distinct type.
         */
        public static class ShLabelBean {

            private String sh_icon_width;
            private String sh_icon_height;
            private String sh_icon;
            private String sh_location;

            public String getSh_icon_width() {
                return sh_icon_width;
            }

            public String getSh_icon_height() {
                return sh_icon_height;
            }

            public String getSh_icon() {
                return sh_icon;
            }

            public String getSh_location() {
                return sh_location;
            }
        }

        /**
         * A related product as listed; sh_in_stock and sh_is_new are strings rather than booleans,
         * so their meaning rests on the text values received.
         */
        public static class ShProductsBean {

            private String sh_id;
            private String sh_image;
            private String sh_in_stock;
            private String sh_is_new;
            private ShLabelBean sh_label;
            private String sh_line_price;
            private String sh_name;
            private String sh_partner_commission;
            private String sh_show_price;
            private String sh_subname;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_in_stock() {
                return sh_in_stock;
            }

            public String getSh_is_new() {
                return sh_is_new;
            }

            public ShLabelBean getSh_label() {
                return sh_label;
            }

            public String getSh_line_price() {
                return sh_line_price;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_partner_commission() {
                return sh_partner_commission;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            /**
             * Has the same four fields as DataBean.ShLabelBean but is a different class, so a
             * value of one cannot be passed where the other is declared.
             */
            public static class ShLabelBean {

                private String sh_icon_height;
                private String sh_icon_width;
                private String sh_icon;
                private String sh_location;

                public String getSh_icon_height() {
                    return sh_icon_height;
                }

                public String getSh_icon_width() {
                    return sh_icon_width;
                }

                public String getSh_icon() {
                    return sh_icon;
                }

                public String getSh_location() {
                    return sh_location;
                }
            }
        }

        /**
         * The seller here holds only a list of license strings, unlike the fuller seller type in
         * ShopBean.
         */
        public static class ShSellerBean {

            private List<String> sh_license;

            public List<String> getSh_license() {
                return sh_license;
            }
        }

        /**
         * A service entry; ServiceAdapter shows its title as one row.
         */
        public static class ShServiceBean {

            private String sh_title;

            public String getSh_title() {
                return sh_title;
            }
        }

        /**
         * A shipping promotion entry; ManBaoYouAdapter shows its title as one row.
         */
        public static class ShippingPromotionBean {

            private String sh_title;

            public String getSh_title() {
                return sh_title;
            }
        }
    }
}
