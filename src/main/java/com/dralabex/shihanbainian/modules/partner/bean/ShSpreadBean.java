/*
 * Wraps one paged list response: DataBean holds a total-row count as a String and a list of
 * ShItemsBean entries, each made only of String fields with plain accessors.
 * SpreadPresenter.productRem passes this DataBean to its view when the response code is "0".
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class ShSpreadBean extends BaseBean {

    /**
     * Null until setData is called; readers must check it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String count, so paging logic must parse it first; for example "25" must become 25
         * before it can be compared with the number of items loaded. It is null when never set.
         */
        private String sh_total_rows;
        /**
         * May be null or empty; the row count above is not checked against the size of this list.
         */
        private List<ShItemsBean> sh_items;

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public void setSh_total_rows(String sh_total_rows) {
            this.sh_total_rows = sh_total_rows;
        }

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public void setSh_items(List<ShItemsBean> sh_items) {
            this.sh_items = sh_items;
        }

        /**
         * One list entry. The two price fields and the commission are separate Strings, and
         * nothing here computes one from another.
         */
        public static class ShItemsBean {
            private String sh_image;
            private String sh_line_price;
            private String sh_show_price;
            private String sh_name;
            private String sh_partner_commission;
            private String sh_id;
            private String sh_subname;
            /**
             * Stored as given; each item carries its own value, independent of the other fields.
             */
            private String sh_share_url;

            public String getSh_share_url() {
                return sh_share_url;
            }

            public void setSh_share_url(String sh_share_url) {
                this.sh_share_url = sh_share_url;
            }

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_image() {
                return sh_image;
            }

            public void setSh_image(String sh_image) {
                this.sh_image = sh_image;
            }

            public String getSh_line_price() {
                return sh_line_price;
            }

            public void setSh_line_price(String sh_line_price) {
                this.sh_line_price = sh_line_price;
            }

            public String getSh_name() {
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            public String getSh_partner_commission() {
                return sh_partner_commission;
            }

            public void setSh_partner_commission(String sh_partner_commission) {
                this.sh_partner_commission = sh_partner_commission;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public void setSh_show_price(String sh_show_price) {
                this.sh_show_price = sh_show_price;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            public void setSh_subname(String sh_subname) {
                this.sh_subname = sh_subname;
            }
        }
    }
}
