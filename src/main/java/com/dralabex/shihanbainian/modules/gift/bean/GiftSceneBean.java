/*
 * Response holder for one gift scene page. It holds a price cap and a total row count as strings,
 * plus lists of recommended products, sets, set maps and themes. Everything is read-only except
 * ShSetMapsBean, which also has setters and a select flag. CateGridAdapter reads that flag to
 * colour the chosen category, so a caller flips the flags and then asks the adapter to redraw.
 */
package com.dralabex.shihanbainian.modules.gift.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class GiftSceneBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The cap is text, so parse it before comparing it with a price, and expect null when it
         * is unfilled.
         */
        private String sh_max_price;
        private List<ShRemProductBean> sh_rem_product;
        private List<ShSetBean> sh_set;
        private List<ShSetMapsBean> sh_set_maps;
        private List<ShThemesBean> sh_themes;
        /**
         * Parse this before doing arithmetic with it; for paging, 45 rows at 10 per page needs
         * rounding up to reach 5 pages, because integer division gives 4.
         */
        private String sh_total_rows;

        public String getSh_max_price() {
            return sh_max_price;
        }

        public List<ShRemProductBean> getSh_rem_product() {
            return sh_rem_product;
        }

        public List<ShSetBean> getSh_set() {
            return sh_set;
        }

        public List<ShSetMapsBean> getSh_set_maps() {
            return sh_set_maps;
        }

        public List<ShThemesBean> getSh_themes() {
            return sh_themes;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        /**
         * Recommended product with an optional display label and string prices.
         */
        public static class ShRemProductBean {

            private String sh_id;
            private String sh_image;
            /**
             * A single label object, not a list, and null when no label was filled.
             */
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
             * Icon label drawn on a product image.
             */
            public static class ShLabelBean {

                /**
                 * Icon width and height are strings; width "40" and height "20" give an aspect
                 * ratio of 2.0 only after both are parsed.
                 */
                private String sh_icon_height;
                private String sh_icon_width;
                private String sh_icon;
                /**
                 * The location value is only stored; nothing here interprets it.
                 */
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
         * Scene set entry with id, image and name.
         */
        public static class ShSetBean {

            private String sh_id;
            private String sh_image;
            private String sh_name;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }
        }

        /**
         * The only writable nested type here, so entries can be built in code as well as read.
         */
        public static class ShSetMapsBean {

            private String sh_id;
            private String sh_name;
            /**
             * Defaults to false and changes only through setSelect; CateGridAdapter draws entries
             * with this set in red.
             */
            private boolean select;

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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * Theme block with its own product list.
         */
        public static class ShThemesBean {

            private String sh_image;
            private String sh_name;
            private List<ShProductBean> sh_product;
            private String sh_subject;
            private String sh_url;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public List<ShProductBean> getSh_product() {
                return sh_product;
            }

            public String getSh_subject() {
                return sh_subject;
            }

            public String getSh_url() {
                return sh_url;
            }

            /**
             * Trimmed product type with only id, image, name and shown price, unlike
             * ShRemProductBean.
             */
            public static class ShProductBean {

                private String sh_id;
                private String sh_image;
                private String sh_name;
                private String sh_show_price;

                public String getSh_id() {
                    return sh_id;
                }

                public String getSh_image() {
                    return sh_image;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public String getSh_show_price() {
                    return sh_show_price;
                }
            }
        }
    }
}
