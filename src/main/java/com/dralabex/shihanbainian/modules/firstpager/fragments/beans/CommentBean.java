/*
 * Wraps one DataBean that pairs a list of ShItemsBean entries, each four Strings, with a separate
 * String row total; every getter returns its field as stored.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class CommentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;
        /**
         * Held as text, so comparing it with getSh_items().size() needs Integer.parseInt, which
         * throws NumberFormatException on null or non-numeric input.
         */
        private String sh_total_rows;

        /**
         * Returns the list object itself, not a copy, so a change a caller makes to it is seen by
         * every later reader of this bean.
         */
        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShItemsBean {

            private String sh_create_at;
            private String sh_detail;
            private String sh_headimgurl;
            private String sh_nick_name;

            public String getSh_create_at() {
                return sh_create_at;
            }

            public String getSh_detail() {
                return sh_detail;
            }

            public String getSh_headimgurl() {
                return sh_headimgurl;
            }

            public String getSh_nick_name() {
                return sh_nick_name;
            }
        }
    }
}
