/*
 * Maps a single response whose DataBean groups twelve sections: seven lists (banners, categories,
 * two lists of ShFeaturesBean and three ad lists), four single objects for the brand, new-product,
 * collection and seconds-activity blocks, and one search keyword String. Each section has its own
 * static nested type, and several of those types repeat the same six image, name, share and target
 * Strings. Nothing in this file assigns the private fields, so every getter returns null unless
 * something sets them reflectively, and list getters return the stored lists themselves rather
 * than copies.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class RecommendPagerBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Container for the twelve sections; any field left unassigned stays null, so each getter's
     * result needs a null check before use.
     */
    public static class DataBean {

        private List<ShBannerBean> sh_banner;
        private ShBrandBean sh_brand;
        private List<ShCategoryBean> sh_category;
        private List<ShFeaturesBean> sh_features;
        /**
         * Reuses ShFeaturesBean instead of a type of its own, so these entries have exactly the
         * same six fields as sh_features and can be handled by the same code.
         */
        private List<ShFeaturesBean> sh_index_bottom_cooperation;
        /**
         * The three ad lists use three separate classes with identical fields; an
         * ShIndexFullAdsBean cannot be passed where an ShIndexHalfleftAdsBean is expected, so
         * shared handling means copying fields or writing per-type code.
         */
        private List<ShIndexFullAdsBean> sh_index_full_ads;
        private List<ShIndexHalfleftAdsBean> sh_index_halfleft_ads;
        private List<ShIndexHalfrightAdsBean> sh_index_halfright_ads;
        private ShNewProductBean sh_new_product;
        private ShRemCollectionBean sh_rem_collection;
        /**
         * The only plain String at this level; the other eleven fields are lists or nested
         * objects.
         */
        private String sh_search_keyword;
        private ShSecondsActivityBean sh_seconds_activity;

        /**
         * Returns the stored list itself, not a copy, so a caller that sorts or removes banners
         * changes what later callers of this getter see.
         */
        public List<ShBannerBean> getSh_banner() {
            return sh_banner;
        }

        public ShBrandBean getSh_brand() {
            return sh_brand;
        }

        public List<ShCategoryBean> getSh_category() {
            return sh_category;
        }

        public List<ShFeaturesBean> getSh_features() {
            return sh_features;
        }

        public List<ShFeaturesBean> getSh_index_bottom_cooperation() {
            return sh_index_bottom_cooperation;
        }

        public List<ShIndexFullAdsBean> getSh_index_full_ads() {
            return sh_index_full_ads;
        }

        public List<ShIndexHalfleftAdsBean> getSh_index_halfleft_ads() {
            return sh_index_halfleft_ads;
        }

        public List<ShIndexHalfrightAdsBean> getSh_index_halfright_ads() {
            return sh_index_halfright_ads;
        }

        public ShNewProductBean getSh_new_product() {
            return sh_new_product;
        }

        public ShRemCollectionBean getSh_rem_collection() {
            return sh_rem_collection;
        }

        public String getSh_search_keyword() {
            return sh_search_keyword;
        }

        public ShSecondsActivityBean getSh_seconds_activity() {
            return sh_seconds_activity;
        }

        /**
         * Six String fields: an image, a name, two share values and a target pair. sh_target and
         * sh_target_id are separate Strings and nothing here checks that one accompanies the
         * other, so readers must handle either being null on its own.
         */
        public static class ShBannerBean {

            private String sh_image;
            private String sh_name;
            private String sh_share_desc;
            private String sh_share_image;
            private String sh_target;
            private String sh_target_id;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_share_desc() {
                return sh_share_desc;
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
         * Pairs a title with a list of ShBrandsBean; the two are independent, so a null or empty
         * list can come with a non-null title.
         */
        public static class ShBrandBean {

            private List<ShBrandsBean> sh_brands;
            private String sh_title;

            public List<ShBrandsBean> getSh_brands() {
                return sh_brands;
            }

            public String getSh_title() {
                return sh_title;
            }

            /**
             * Location comes as two Strings, sh_province_name and sh_city_name, with no combined
             * field; either may be null independently of the other.
             */
            public static class ShBrandsBean {

                private String sh_city_name;
                private String sh_id;
                private String sh_image;
                private String sh_logo;
                private String sh_name;
                private String sh_province_name;
                private String sh_subname;

                public String getSh_city_name() {
                    return sh_city_name;
                }

                public String getSh_id() {
                    return sh_id;
                }

                public String getSh_image() {
                    return sh_image;
                }

                public String getSh_logo() {
                    return sh_logo;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public String getSh_province_name() {
                    return sh_province_name;
                }

                public String getSh_subname() {
                    return sh_subname;
                }
            }
        }

        /**
         * Carries two image Strings, sh_image and sh_small_image, side by side; which one is used
         * is decided by the caller, not here.
         */
        public static class ShCategoryBean {

            private String sh_id;
            private String sh_image;
            private String sh_name;
            private String sh_small_image;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_small_image() {
                return sh_small_image;
            }
        }

        /**
         * Element type for both sh_features and sh_index_bottom_cooperation, so any field added
         * here appears in both lists. Its six fields match ShBannerBean's, declared in a different
         * order, which has no effect on the getters.
         */
        public static class ShFeaturesBean {

            private String sh_image;
            private String sh_target;
            private String sh_target_id;
            private String sh_share_image;
            private String sh_name;
            private String sh_share_desc;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_target() {
                return sh_target;
            }

            public String getSh_target_id() {
                return sh_target_id;
            }

            public String getSh_share_image() {
                return sh_share_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_share_desc() {
                return sh_share_desc;
            }
        }

        /**
         * Same six Strings as ShBannerBean but kept as a distinct type, so a change to one of
         * these ad classes is not picked up by the others.
         */
        public static class ShIndexFullAdsBean {

            private String sh_image;
            private String sh_name;
            private String sh_share_desc;
            private String sh_share_image;
            private String sh_target;
            private String sh_target_id;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_share_desc() {
                return sh_share_desc;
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
         * Field-for-field identical to ShIndexHalfrightAdsBean; the two differ only in which
         * DataBean list holds them.
         */
        public static class ShIndexHalfleftAdsBean {

            private String sh_image;
            private String sh_name;
            private String sh_share_desc;
            private String sh_share_image;
            private String sh_target;
            private String sh_target_id;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_share_desc() {
                return sh_share_desc;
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
         * Element type of sh_index_halfright_ads; its getters return stored values unchanged,
         * nulls included.
         */
        public static class ShIndexHalfrightAdsBean {

            private String sh_image;
            private String sh_name;
            private String sh_share_desc;
            private String sh_share_image;
            private String sh_target;
            private String sh_target_id;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_share_desc() {
                return sh_share_desc;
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
         * Groups a product list with sh_title and sh_more_text. The list elements are
         * ShProductsBeanX, which differs from the ShProductsBean under ShSecondsActivityBean by
         * having flat price fields instead of a nested product object.
         */
        public static class ShNewProductBean {

            private List<ShProductsBeanX> sh_products;
            private String sh_title;
            private String sh_more_text;

            public List<ShProductsBeanX> getSh_products() {
                return sh_products;
            }

            public String getSh_title() {
                return sh_title;
            }

            public String getSh_more_text() {
                return sh_more_text;
            }

            /**
             * Eight Strings; the price and commission fields sh_line_price, sh_show_price and
             * sh_partner_commission are text, so any sum or comparison needs parsing, e.g. new
             * BigDecimal("19.90").compareTo(new BigDecimal("9.90")) gives 1, while a String
             * comparison ranks "19.90" below "9.90".
             */
            public static class ShProductsBeanX {

                private String sh_description;
                private String sh_id;
                private String sh_image;
                private String sh_line_price;
                private String sh_name;
                private String sh_partner_commission;
                private String sh_show_price;
                private String sh_subname;

                public String getSh_description() {
                    return sh_description;
                }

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

                public String getSh_show_price() {
                    return sh_show_price;
                }

                public String getSh_subname() {
                    return sh_subname;
                }
            }
        }

        /**
         * A title plus a list of ShCollectionsBean, each of which nests its own product list, so
         * this block is two levels of lists deep.
         */
        public static class ShRemCollectionBean {

            private List<ShCollectionsBean> sh_collections;
            private String sh_title;

            public List<ShCollectionsBean> getSh_collections() {
                return sh_collections;
            }

            public String getSh_title() {
                return sh_title;
            }

            /**
             * Eleven fields: a product list and ten Strings covering image, name, subname,
             * sh_is_time_honored, four share values and a target type and value pair.
             * sh_target_type and sh_target_val do not follow the sh_target and sh_target_id naming
             * of the other section types, so code that reads targets across sections must call
             * these two getters separately.
             */
            public static class ShCollectionsBean {

                private List<ShCmsProductsBean> sh_cms_products;
                private String sh_image;
                /**
                 * A String, not a boolean, so a truth test means comparing text; an unassigned
                 * field reads as null.
                 */
                private String sh_is_time_honored;
                private String sh_name;
                private String sh_share_desc;
                private String sh_share_image;
                private String sh_share_title;
                private String sh_share_url;
                private String sh_subname;
                private String sh_target_type;
                private String sh_target_val;

                public List<ShCmsProductsBean> getSh_cms_products() {
                    return sh_cms_products;
                }

                public String getSh_image() {
                    return sh_image;
                }

                public String getSh_is_time_honored() {
                    return sh_is_time_honored;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public String getSh_share_desc() {
                    return sh_share_desc;
                }

                public String getSh_share_image() {
                    return sh_share_image;
                }

                public String getSh_share_title() {
                    return sh_share_title;
                }

                public String getSh_share_url() {
                    return sh_share_url;
                }

                public String getSh_subname() {
                    return sh_subname;
                }

                public String getSh_target_type() {
                    return sh_target_type;
                }

                public String getSh_target_val() {
                    return sh_target_val;
                }

                /**
                 * Seven Strings per product; sh_stock is text as well, so comparing it numerically
                 * means parsing, and Integer.parseInt throws NumberFormatException on null or
                 * non-numeric values.
                 */
                public static class ShCmsProductsBean {

                    private String sh_id;
                    private String sh_image;
                    private String sh_is_new;
                    private String sh_name;
                    private String sh_partner_commission;
                    private String sh_show_price;
                    private String sh_stock;

                    public String getSh_id() {
                        return sh_id;
                    }

                    public String getSh_image() {
                        return sh_image;
                    }

                    public String getSh_is_new() {
                        return sh_is_new;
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
                }
            }
        }

        /**
         * Six Strings for title, subname, a URL and three share values, plus a list of
         * ShProductsBean, each carrying start and end time Strings around a nested ShProductBean.
         * Its share image field is sh_share_img, not sh_share_image as in the other section types.
         */
        public static class ShSecondsActivityBean {

            private List<ShProductsBean> sh_products;
            private String sh_share_desc;
            private String sh_share_img;
            private String sh_share_title;
            private String sh_subname;
            private String sh_title;
            private String sh_url;

            public List<ShProductsBean> getSh_products() {
                return sh_products;
            }

            public String getSh_share_desc() {
                return sh_share_desc;
            }

            public String getSh_share_img() {
                return sh_share_img;
            }

            public String getSh_share_title() {
                return sh_share_title;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            public String getSh_title() {
                return sh_title;
            }

            public String getSh_url() {
                return sh_url;
            }

            /**
             * sh_start_time and sh_end_time are unparsed Strings whose format is not fixed here;
             * comparing them with a clock needs both to be parsed first.
             */
            public static class ShProductsBean {

                private String sh_end_time;
                private ShProductBean sh_product;
                private String sh_start_time;

                public String getSh_end_time() {
                    return sh_end_time;
                }

                /**
                 * Returns null while sh_product is unassigned; read prices only after checking.
                 */
                public ShProductBean getSh_product() {
                    return sh_product;
                }

                public String getSh_start_time() {
                    return sh_start_time;
                }

                /**
                 * Three Strings: an image and two prices. It shares its simple name with
                 * GoodProduct's nested ShProductBean but is a separate type, with sh_image where
                 * that one has sh_partner_commission.
                 */
                public static class ShProductBean {

                    private String sh_image;
                    private String sh_show_price;
                    private String sh_line_price;

                    public String getSh_image() {
                        return sh_image;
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
}
