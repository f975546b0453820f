/*
 * Holds a paged quality-list response: the items for one page plus sh_total_rows, the total as a
 * string. Each item has an image, name, subname and URL, and a list of hot-text groups, each
 * pairing strings with an x/y location.
 */
package com.dralabex.shihanbainian.modules.topics.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class QualifyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;
        /**
         * Total rows is a string, so comparing it against a loaded count needs parsing.
         */
        private String sh_total_rows;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShItemsBean {

            /**
             * Several hot-text groups may belong to one item.
             */
            private List<ShHotTextBean> sh_hot_text;
            private String sh_image;
            private String sh_name;
            private String sh_subname;
            private String sh_url;

            public List<ShHotTextBean> getSh_hot_text() {
                return sh_hot_text;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            public String getSh_url() {
                return sh_url;
            }

            public static class ShHotTextBean {

                /**
                 * One group holds several strings that share a single location.
                 */
                private List<String> sh_hot_text;
                private ShLocateBean sh_locate;

                public List<String> getSh_hot_text() {
                    return sh_hot_text;
                }

                public ShLocateBean getSh_locate() {
                    return sh_locate;
                }

                public static class ShLocateBean {

                    /**
                     * Coordinates are strings and must be parsed before positioning anything.
                     */
                    private String sh_x;
                    private String sh_y;

                    public String getSh_x() {
                        return sh_x;
                    }

                    public String getSh_y() {
                        return sh_y;
                    }
                }
            }
        }
    }
}
