/*
 * Holds one page of red-packet history under data: the entries, the total row count, and the
 * sh_bupiao and sh_bupiao_introduce strings. The income list and the spending list both use this
 * bean, and each adapter reads an entry's description, time and amount.
 */
package com.dralabex.shihanbainian.modules.coupon.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class RedPackedListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_bupiao;
        private String sh_bupiao_introduce;
        private List<ShItemsBean> sh_items;
        /**
         * The total across all pages, kept as text, so parse it before comparing it with the rows
         * loaded so far.
         */
        private String sh_total_rows;

        public String getSh_bupiao() {
            return sh_bupiao;
        }

        public String getSh_bupiao_introduce() {
            return sh_bupiao_introduce;
        }

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShItemsBean {

            private String sh_detail_no;
            private String sh_description;
            private String sh_create_at;
            /**
             * The same field serves both lists, because the adapters add + or - by list. An entry
             * of 3.50 shows as +3.50 on one list and -3.50 on the other.
             */
            private String sh_amount;

            public String getSh_detail_no() {
                return sh_detail_no;
            }

            public String getSh_description() {
                return sh_description;
            }

            public String getSh_create_at() {
                return sh_create_at;
            }

            public String getSh_amount() {
                return sh_amount;
            }
        }
    }
}
