/*
 * Maps one page of withdrawal records: a data object with the page's items and the total row
 * count, both as strings. Each item carries account, amount, withdrawal number, creation time, id
 * and status as plain strings, with no conversion.
 */
package com.dralabex.shihanbainian.modules.cash.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class BalanceCashBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;
        /**
         * The total across all pages is kept as text, so a caller comparing it with a list size
         * must parse it first.
         */
        private String sh_total_rows;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShItemsBean {

            private String sh_acount;
            private String sh_amount;
            private String sh_cash_no;
            private String sh_create_at;
            private String sh_id;
            private String sh_status;

            public String getSh_acount() {
                return sh_acount;
            }

            public String getSh_amount() {
                return sh_amount;
            }

            public String getSh_cash_no() {
                return sh_cash_no;
            }

            public String getSh_create_at() {
                return sh_create_at;
            }

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_status() {
                return sh_status;
            }
        }
    }
}
