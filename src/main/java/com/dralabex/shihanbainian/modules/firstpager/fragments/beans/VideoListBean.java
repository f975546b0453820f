/*
 * Read-only holder for a list of video entries nested under a data object. No setters or
 * constructors are declared, so the private fields change only when something writes them
 * directly, and renaming a field changes the key such a writer would have to match.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class VideoListBean extends BaseBean {

    /**
     * Stays null until filled, so callers must check it before calling getSh_videos.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The getter returns this same list reference, not a copy, and it can be null or empty.
         */
        private List<ShVideosBean> sh_videos;

        public List<ShVideosBean> getSh_videos() {
            return sh_videos;
        }

        public static class ShVideosBean {

            private String sh_brand_logo;
            private String sh_brand_name;
            private String sh_code;
            private String sh_image;
            private String sh_name;
            /**
             * Play count, duration and vote count are kept as text, so callers must parse them and
             * cope with null or non-numeric values themselves.
             */
            private String sh_play_num;
            private String sh_time_length;
            private String sh_vote_num;
            private String sh_id;

            public String getSh_brand_logo() {
                return sh_brand_logo;
            }

            public String getSh_brand_name() {
                return sh_brand_name;
            }

            public String getSh_code() {
                return sh_code;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_play_num() {
                return sh_play_num;
            }

            public String getSh_time_length() {
                return sh_time_length;
            }

            public String getSh_vote_num() {
                return sh_vote_num;
            }

            public String getSh_id() {
                return sh_id;
            }
        }
    }
}
