/*
 * Response bean for a page of messages. Its data block holds the item list and a total row count,
 * and each item holds an id, a title and a creation time, all as strings.
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class MsgBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;
        private String sh_total_rows;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShItemsBean {

            /**
             * Not shown in the list row, since MessageAdapter binds only the title and the time.
             */
            private String sh_id;
            private String sh_title;
            private String sh_create_at;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_title() {
                return sh_title;
            }

            public String getSh_create_at() {
                return sh_create_at;
            }
        }
    }
}
