/*
 * Response bean for a page of fans. Its data block holds the fan list, a total row count, a rules
 * text and share content made of a title, text, image and URL. Each fan holds a nickname, an
 * avatar URL and a creation time, all kept as strings.
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class FansBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;
        /**
         * Sent inside the same list response as the items, not through a call of its own.
         */
        private String sh_rule_text;
        private String sh_share_content;
        private String sh_share_img;
        private String sh_share_title;
        private String sh_share_url;
        /**
         * Text like the other fields, so parse it before any numeric use.
         */
        private String sh_total_rows;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_rule_text() {
            return sh_rule_text;
        }

        public String getSh_share_content() {
            return sh_share_content;
        }

        public String getSh_share_img() {
            return sh_share_img;
        }

        public String getSh_share_title() {
            return sh_share_title;
        }

        public String getSh_share_url() {
            return sh_share_url;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShItemsBean {

            /**
             * Creation time kept as the server's string; no date parsing happens here.
             */
            private String sh_create_at;
            private String sh_headimgurl;
            private String sh_nick_name;

            public String getSh_create_at() {
                return sh_create_at;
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
