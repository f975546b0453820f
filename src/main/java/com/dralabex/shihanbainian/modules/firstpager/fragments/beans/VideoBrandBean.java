/*
 * Wraps a list of DataBean groups, each holding a list of ShVideosBean entries with three Strings;
 * reaching an entry takes two list lookups, e.g. getData().get(0).getSh_videos().get(0).
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class VideoBrandBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<ShVideosBean> sh_videos;

        /**
         * Either list may be null or empty, so each get(0) needs a size check first.
         */
        public List<ShVideosBean> getSh_videos() {
            return sh_videos;
        }

        public static class ShVideosBean {

            private String first_word;
            private String sh_brand_name;
            private String sh_logo;

            public String getFirst_word() {
                return first_word;
            }

            public String getSh_brand_name() {
                return sh_brand_name;
            }

            public String getSh_logo() {
                return sh_logo;
            }
        }
    }
}
