/*
 * Models the collected-videos response: data holds the list that VideoCollectAdapter binds and a
 * total kept as a string. There are only getters, so an instance is read-only once it is filled.
 */
package com.dralabex.shihanbainian.modules.personal.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class CollectVideoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as a string rather than a number, so it must be parsed before use in paging.
         */
        private String sh_total;
        private List<ShVideosBean> sh_videos;

        public String getSh_total() {
            return sh_total;
        }

        public List<ShVideosBean> getSh_videos() {
            return sh_videos;
        }

        public static class ShVideosBean {

            private String sh_id;
            private String sh_name;
            private String sh_brand_name;
            /**
             * Shown as is: the adapter puts this value into the length view unchanged, so it must
             * already be formatted for display.
             */
            private String sh_time_length;
            private String sh_image;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_brand_name() {
                return sh_brand_name;
            }

            public String getSh_time_length() {
                return sh_time_length;
            }

            public String getSh_image() {
                return sh_image;
            }
        }
    }
}
