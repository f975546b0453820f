/*
 * Models a shop page: DataBean holds new products, recommended entries, a product list, seller
 * details and a total row count. NewGoodPagerAdapter pages through the new products and reads the
 * id, name, image and show price of each. All types are read-only holders with string values, and
 * nothing here assigns their fields, so every list or object may be null.
 */
package com.dralabex.shihanbainian.modules.goods.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class ShopBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each getter returns the held reference directly, so two readers of the same bean share one
     * list.
     */
    public static class DataBean {

        private List<ShNewProductsBean> sh_new_products;
        private List<ShProductRecomBean> sh_product_recom;
        private List<ShProductsBean> sh_products;
        private ShSellerBean sh_seller;
        /**
         * The row total is a String here, unlike the int total in GoodsCommentBean, so paging math
         * needs parsing and a guard for null or bad text.
         */
        private String sh_total_rows;

        public List<ShNewProductsBean> getSh_new_products() {
            return sh_new_products;
        }

        public List<ShProductRecomBean> getSh_product_recom() {
            return sh_product_recom;
        }

        public List<ShProductsBean> getSh_products() {
            return sh_products;
        }

        public ShSellerBean getSh_seller() {
            return sh_seller;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        /**
         * These are the four fields NewGoodPagerAdapter binds: sh_id becomes the "id" extra of the
         * detail page, and the rest fill the name, the image and the "¥"-prefixed price.
         */
        public static class ShNewProductsBean {

            private String sh_id;
            private String sh_name;
            private String sh_image;
            private String sh_show_price;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }
        }

        /**
         * A recommended entry names its product by sh_product_id, not sh_id, so code that reads
         * ids across these types must pick the right getter.
         */
        public static class ShProductRecomBean {

            private String sh_product_id;
            private String sh_image;

            public String getSh_product_id() {
                return sh_product_id;
            }

            public String getSh_image() {
                return sh_image;
            }
        }

        /**
         * A shop product row. It has sh_stock where GoodDetailBean's product type has sh_in_stock,
         * and the two classes are not interchangeable.
         */
        public static class ShProductsBean {

            private String sh_id;
            private String sh_image;
            private String sh_is_new;
            private ShLabelBean sh_label;
            private String sh_line_price;
            private String sh_name;
            private String sh_partner_commission;
            private String sh_show_price;
            private String sh_stock;
            private String sh_subname;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_image() {
                return sh_image;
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

            public String getSh_stock() {
                return sh_stock;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            /**
             * Same fields as the label types in GoodDetailBean, but a separate class local to this
             * product row.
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
         * Seller details: id, license strings, banner, logo, store name, creation time, favorite
         * flag, description and four share strings.
         */
        public static class ShSellerBean {

            private String sh_id;
            private List<String> sh_license;
            private String sh_banner;
            private String sh_logo;
            private String sh_store_name;
            private String sh_create_time;
            /**
             * A favorite flag kept as text. Unlike GoodDetailBean's flag it has no setter, so it
             * changes only when a new bean replaces this one.
             */
            private String sh_is_favorite;
            private String sh_description;
            /**
             * The four share strings are independent; nothing here checks that any of them is set.
             */
            private String sh_share_url;
            private String sh_share_image;
            private String sh_share_title;
            private String sh_share_description;

            public String getSh_id() {
                return sh_id;
            }

            public List<String> getSh_license() {
                return sh_license;
            }

            public String getSh_banner() {
                return sh_banner;
            }

            public String getSh_logo() {
                return sh_logo;
            }

            public String getSh_store_name() {
                return sh_store_name;
            }

            public String getSh_create_time() {
                return sh_create_time;
            }

            public String getSh_is_favorite() {
                return sh_is_favorite;
            }

            public String getSh_description() {
                return sh_description;
            }

            public String getSh_share_url() {
                return sh_share_url;
            }

            public String getSh_share_image() {
                return sh_share_image;
            }

            public String getSh_share_title() {
                return sh_share_title;
            }

            public String getSh_share_description() {
                return sh_share_description;
            }
        }
    }
}
