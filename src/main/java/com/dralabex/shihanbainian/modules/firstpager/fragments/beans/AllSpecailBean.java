/*
 * Holds one page of items under data, each with a name, subname, image, share image and url, plus
 * a total row count. Every value is a string.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class AllSpecailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;
        /**
         * The total across all pages, kept as text, so parse it before comparing it with the
         * number of items loaded.
         */
        private String sh_total_rows;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShItemsBean {

            private String sh_image;
            private String sh_name;
            /**
             * A second image string kept apart from sh_image, so a caller must choose which one to
             * use.
             */
            private String sh_share_image;
            private String sh_subname;
            private String sh_url;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_share_image() {
                return sh_share_image;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            public String getSh_url() {
                return sh_url;
            }
        }
    }
}
