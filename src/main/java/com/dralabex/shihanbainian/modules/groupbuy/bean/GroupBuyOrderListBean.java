/*
 * Response model for one page of group-buy orders: data carries the total row count of the whole
 * query as a string and the items of this page. GroupBuyOrderListFragment parses sh_total_rows to
 * drive paging and shows each item's order number, status label, name, price and image.
 */
package com.dralabex.shihanbainian.modules.groupbuy.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class GroupBuyOrderListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * String form of the total; the fragment passes it to Integer.valueOf.
         */
        private String sh_total_rows;
        /**
         * Rows of this page only; the fragment appends them to what it already holds.
         */
        private List<ShItemsBean> sh_items;

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public static class ShItemsBean {

            private String sh_order_no;
            private String sh_status_label;
            private String sh_name;
            private String sh_show_price;
            private String sh_image;

            public String getSh_order_no() {
                return sh_order_no;
            }

            public String getSh_status_label() {
                return sh_status_label;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public String getSh_image() {
                return sh_image;
            }
        }
    }
}
