/*
 * Response holder for the gift landing page. Its data object carries five lists: banners, hot
 * keywords, sets, strategy articles and themes, and each theme nests its own product list. Every
 * type here is read-only through getters, and any field left unfilled stays null. Ids, prices and
 * flags are all plain strings.
 */
package com.dralabex.shihanbainian.modules.gift.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class GiftBean extends BaseBean {

    /**
     * Null until filled, so check it before reading any of the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each list getter returns the stored reference, so a caller that edits a returned list
         * edits this bean's data.
         */
        private List<ShBannerBean> sh_banner;
        private List<ShHotLabelBean> sh_hot_label;
        private List<ShSetBean> sh_set;
        private List<ShStrategyBean> sh_strategy;
        private List<ShThemesBean> sh_themes;

        public List<ShBannerBean> getSh_banner() {
            return sh_banner;
        }

        public List<ShHotLabelBean> getSh_hot_label() {
            return sh_hot_label;
        }

        public List<ShSetBean> getSh_set() {
            return sh_set;
        }

        public List<ShStrategyBean> getSh_strategy() {
            return sh_strategy;
        }

        public List<ShThemesBean> getSh_themes() {
            return sh_themes;
        }

        /**
         * Banner entry with a display image, a separate share image and a target pair.
         */
        public static class ShBannerBean {

            private String sh_image;
            private String sh_share_image;
            /**
             * The target and target id are only stored here; nothing in this class interprets
             * them.
             */
            private String sh_target;
            private String sh_target_id;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_share_image() {
                return sh_share_image;
            }

            public String getSh_target() {
                return sh_target;
            }

            public String getSh_target_id() {
                return sh_target_id;
            }
        }

        /**
         * Hot search keyword entry.
         */
        public static class ShHotLabelBean {

            /**
             * The hot marker is a string rather than a boolean, so test it by comparing text.
             */
            private String sh_is_hot;
            private String sh_keyword;

            public String getSh_is_hot() {
                return sh_is_hot;
            }

            public String getSh_keyword() {
                return sh_keyword;
            }
        }

        /**
         * Carries only a small image and an id, with no name.
         */
        public static class ShSetBean {

            private String sh_small_image;
            private String sh_id;

            public String getSh_small_image() {
                return sh_small_image;
            }

            public String getSh_id() {
                return sh_id;
            }
        }

        /**
         * Strategy article card: image, name, subject and a URL to open.
         */
        public static class ShStrategyBean {

            private String sh_image;
            private String sh_name;
            private String sh_subject;
            private String sh_url;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_subject() {
                return sh_subject;
            }

            public String getSh_url() {
                return sh_url;
            }
        }

        /**
         * Theme block whose products are nested inside it rather than kept in a shared list.
         */
        public static class ShThemesBean {

            private String sh_image;
            /**
             * Holds only this theme's products, and a null list means none were filled.
             */
            private List<ShProductBean> sh_product;
            private String sh_subject;
            private String sh_url;

            public String getSh_image() {
                return sh_image;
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
             * Product card with list price, shown price, partner commission and a recommendation
             * label.
             */
            public static class ShProductBean {

                private String sh_id;
                private String sh_image;
                /**
                 * The list price and the shown price are separate strings, and nothing here checks
                 * that they are numbers or how they relate.
                 */
                private String sh_line_price;
                private String sh_name;
                private String sh_partner_commission;
                private String sh_rem_label;
                private String sh_show_price;

                public String getSh_id() {
                    return sh_id;
                }

                public String getSh_image() {
                    return sh_image;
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

                public String getSh_rem_label() {
                    return sh_rem_label;
                }

                public String getSh_show_price() {
                    return sh_show_price;
                }
            }
        }
    }
}
