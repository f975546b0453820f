/*
 * GoodProduct wraps one DataBean, whose ShItemsBean entries each embed one ShProductBean holding
 * three String fields. DataBean also carries a bottom image String, a String row total and two
 * String lists. All values reach callers unchanged through getters, and lists come back as the
 * stored objects rather than copies.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class GoodProduct extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_bottom_image;
        private List<ShItemsBean> sh_items;
        private String sh_total_rows;
        /**
         * sh_type_name and sh_type_subname are separate lists; nothing here ties their lengths or
         * indices together, so a caller pairing them by index must check both sizes.
         */
        private List<String> sh_type_name;
        private List<String> sh_type_subname;

        public String getSh_bottom_image() {
            return sh_bottom_image;
        }

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public List<String> getSh_type_name() {
            return sh_type_name;
        }

        public List<String> getSh_type_subname() {
            return sh_type_subname;
        }

        public static class ShItemsBean {

            private String sh_brand_create_time;
            private String sh_brand_id;
            private String sh_brand_logo;
            private String sh_brand_name;
            /**
             * Unlike the single-String image fields elsewhere in these beans, sh_image here is a
             * list, so callers must handle null, empty or multi-element values.
             */
            private List<String> sh_image;
            private String sh_name;
            /**
             * Nested object rather than flat fields: getSh_product() returns null while the field
             * is unassigned, so reading the prices needs a null check first.
             */
            private ShProductBean sh_product;
            private String sh_product_id;
            private String sh_subname;
            private String sh_type;

            public String getSh_brand_create_time() {
                return sh_brand_create_time;
            }

            public String getSh_brand_id() {
                return sh_brand_id;
            }

            public String getSh_brand_logo() {
                return sh_brand_logo;
            }

            public String getSh_brand_name() {
                return sh_brand_name;
            }

            public List<String> getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public ShProductBean getSh_product() {
                return sh_product;
            }

            public String getSh_product_id() {
                return sh_product_id;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            public String getSh_type() {
                return sh_type;
            }

            public static class ShProductBean {

                private String sh_partner_commission;
                /**
                 * Both prices are Strings, so arithmetic or comparison needs parsing first, e.g.
                 * new BigDecimal("12.50"); non-numeric text makes that constructor throw
                 * NumberFormatException.
                 */
                private String sh_show_price;
                private String sh_line_price;

                public String getSh_partner_commission() {
                    return sh_partner_commission;
                }

                public String getSh_show_price() {
                    return sh_show_price;
                }

                public String getSh_line_price() {
                    return sh_line_price;
                }
            }
        }
    }
}
