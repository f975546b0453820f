/*
 * Holds one page of product comments: DataBean has the row list and a total row count. Each
 * ShDataBean row carries the commenter's avatar and nick name, the comment text, a display time,
 * attribute text, image strings and a reply text.
 */
package com.dralabex.shihanbainian.modules.goods.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class GoodsCommentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShDataBean> sh_data;
        /**
         * Unlike the String total in ShopBean, this count is an int, so it reads 0 when absent
         * rather than null.
         */
        private int sh_total_rows;

        public List<ShDataBean> getSh_data() {
            return sh_data;
        }

        public int getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShDataBean {

            private String sh_headimgurl;
            private String sh_nick_name;
            private String sh_detail;
            private String sh_show_at;
            private String sh_attributes;
            /**
             * The list may be null, because nothing here replaces a missing value with an empty
             * list, so iteration needs a null check first.
             */
            private List<String> sh_images;
            private String sh_reply_detail;

            public String getSh_headimgurl() {
                return sh_headimgurl;
            }

            public String getSh_nick_name() {
                return sh_nick_name;
            }

            public String getSh_detail() {
                return sh_detail;
            }

            public String getSh_show_at() {
                return sh_show_at;
            }

            public String getSh_attributes() {
                return sh_attributes;
            }

            public List<String> getSh_images() {
                return sh_images;
            }

            public String getSh_reply_detail() {
                return sh_reply_detail;
            }
        }
    }
}
