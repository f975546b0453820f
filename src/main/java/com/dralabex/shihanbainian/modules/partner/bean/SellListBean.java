/*
 * Response bean for a page of sales. Its data block holds the order list and a total row count,
 * and each order holds a buyer nickname, a creation time, a subtotal and a months value, all as
 * strings.
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class SellListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShOrderBean> sh_order;
        private String sh_total_rows;

        public List<ShOrderBean> getSh_order() {
            return sh_order;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShOrderBean {

            private String sh_create_at;
            /**
             * Kept as text even if it holds a count, so parse it before doing arithmetic.
             */
            private String sh_months;
            private String sh_nick_name;
            /**
             * Amount as text; parse it before adding.
             */
            private String sh_subtotal;

            public String getSh_create_at() {
                return sh_create_at;
            }

            public String getSh_months() {
                return sh_months;
            }

            public String getSh_nick_name() {
                return sh_nick_name;
            }

            public String getSh_subtotal() {
                return sh_subtotal;
            }
        }
    }
}
