/*
 * Response bean for a page of promoted products. Its data block holds the item list and a total
 * row count. Each item holds an id, name, subtitle, image, display price, partner commission and
 * share URL, all kept as strings.
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class MySpreadBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;
        /**
         * A string, so parse it before comparing it with the number of items loaded.
         */
        private String sh_total_rows;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShItemsBean {

            private String sh_id;
            private String sh_image;
            private String sh_name;
            /**
             * Commission as text; parse it before any sum.
             */
            private String sh_partner_commission;
            private String sh_share_url;
            /**
             * Display price as text, shown as received; parse it before any arithmetic.
             */
            private String sh_show_price;
            private String sh_subname;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_partner_commission() {
                return sh_partner_commission;
            }

            public String getSh_share_url() {
                return sh_share_url;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public String getSh_subname() {
                return sh_subname;
            }
        }
    }
}
