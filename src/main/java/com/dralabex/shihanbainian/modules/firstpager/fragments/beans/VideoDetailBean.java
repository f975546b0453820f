/*
 * Maps one detail response whose DataBean joins a brand, a floating ad, a video, a product list, a
 * middle-ad list and four label or flag Strings. The nested types are read-only: each getter
 * returns its field unchanged, and nothing in the file assigns the private fields. The ad entries
 * repeat the six-field image, name, share and target shape used across these beans, while the
 * video object holds descriptive, share, count and sh_aliyun_* Strings.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class VideoDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ShBrandBean sh_brand;
        private ShFloatAdBean sh_float_ad;
        /**
         * A String, so a show or hide decision compares text; an unassigned field gives null,
         * which must be handled separately.
         */
        private String sh_is_show_vote;
        private String sh_label;
        private String sh_label_sub;
        /**
         * Products here use a three-field ShProductsBean with no price, unlike the product types
         * that carry prices elsewhere in this package.
         */
        private List<ShProductsBean> sh_products;
        private String sh_time_label;
        private ShVideoBean sh_video;
        /**
         * A list even though sh_float_ad is a single object, so the two ad fields must be read
         * differently: one as a lone bean, one by iterating.
         */
        private List<ShVideoMiddleAdBean> sh_video_middle_ad;

        public ShBrandBean getSh_brand() {
            return sh_brand;
        }

        public ShFloatAdBean getSh_float_ad() {
            return sh_float_ad;
        }

        public String getSh_is_show_vote() {
            return sh_is_show_vote;
        }

        public String getSh_label() {
            return sh_label;
        }

        public String getSh_label_sub() {
            return sh_label_sub;
        }

        public List<ShProductsBean> getSh_products() {
            return sh_products;
        }

        public String getSh_time_label() {
            return sh_time_label;
        }

        public ShVideoBean getSh_video() {
            return sh_video;
        }

        public List<ShVideoMiddleAdBean> getSh_video_middle_ad() {
            return sh_video_middle_ad;
        }

        /**
         * Five Strings: an id, a name, a logo, a detail text and a create time, all kept unparsed.
         */
        public static class ShBrandBean {

            private String sh_create_time;
            private String sh_detail;
            private String sh_logo;
            private String sh_name;
            private String sh_id;

            public String getSh_create_time() {
                return sh_create_time;
            }

            public String getSh_detail() {
                return sh_detail;
            }

            public String getSh_logo() {
                return sh_logo;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_id() {
                return sh_id;
            }
        }

        /**
         * Same six fields in the same order as ShVideoMiddleAdBean and RecommendPagerBean's
         * ShFeaturesBean, yet each is a distinct class, so one handler for all of them needs an
         * adapter or copied fields.
         */
        public static class ShFloatAdBean {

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
         * Only id, image and name, so these entries carry no price fields.
         */
        public static class ShProductsBean {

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
         * Fourteen Strings. Values such as sh_vote_num and sh_iqiyi_num are text, so raising one
         * needs parsing, e.g. Integer.parseInt("41") + 1 gives 42, and with no setter the new
         * value cannot be written back into this bean; sh_is_collect is text as well.
         */
        public static class ShVideoBean {

            private String sh_code;
            private String sh_description;
            private String sh_id;
            private String sh_iqiyi_num;
            private String sh_is_collect;
            private String sh_name;
            /**
             * sh_rank is text too; sorting videos by it as Strings puts "10" before "9", so parse
             * before ordering.
             */
            private String sh_rank;
            private String sh_share_img;
            private String sh_share_url;
            private String sh_vote_num;
            /**
             * The four sh_aliyun_* values arrive together on this object and are returned as
             * stored; nothing here combines, checks or clears them.
             */
            private String sh_aliyun_key;
            private String sh_aliyun_ak_id;
            private String sh_aliyun_ak_secret;
            private String sh_aliyun_token;

            public String getSh_code() {
                return sh_code;
            }

            public String getSh_description() {
                return sh_description;
            }

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_iqiyi_num() {
                return sh_iqiyi_num;
            }

            public String getSh_is_collect() {
                return sh_is_collect;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_rank() {
                return sh_rank;
            }

            public String getSh_share_img() {
                return sh_share_img;
            }

            public String getSh_share_url() {
                return sh_share_url;
            }

            public String getSh_vote_num() {
                return sh_vote_num;
            }

            public String getSh_aliyun_key() {
                return sh_aliyun_key;
            }

            public String getSh_aliyun_ak_id() {
                return sh_aliyun_ak_id;
            }

            public String getSh_aliyun_ak_secret() {
                return sh_aliyun_ak_secret;
            }

            public String getSh_aliyun_token() {
                return sh_aliyun_token;
            }
        }

        /**
         * Element type of sh_video_middle_ad; sh_target and sh_target_id are separate Strings, and
         * nothing here checks that one is set when the other is.
         */
        public static class ShVideoMiddleAdBean {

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
    }
}
