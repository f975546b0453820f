/*
 * Holds a single team view: the avatar and nick name strings plus a share-data block with title,
 * description, image and program URL strings, all read-only once filled.
 */
package com.dralabex.shihanbainian.modules.goods.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class ProductTeamViewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_headimgurl;
        private String sh_nick_name;
        /**
         * Null when absent, and reading its fields without a check throws.
         */
        private ShShareDataBean sh_share_data;

        public String getSh_headimgurl() {
            return sh_headimgurl;
        }

        public String getSh_nick_name() {
            return sh_nick_name;
        }

        public ShShareDataBean getSh_share_data() {
            return sh_share_data;
        }

        /**
         * Four independent strings; none is checked here, so a missing image or URL reaches any
         * share code as null.
         */
        public static class ShShareDataBean {

            private String sh_title;
            private String sh_desc;
            private String sh_image;
            private String sh_program_url;

            public String getSh_title() {
                return sh_title;
            }

            public String getSh_desc() {
                return sh_desc;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_program_url() {
                return sh_program_url;
            }
        }
    }
}
