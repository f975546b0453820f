/*
 * Models the collected-goods response that GoodsListPresenter receives. The presenter passes data
 * on only when msg is "success", and GoodsListFragment hands sh_products to the adapter. Unlike
 * the shop and video responses, data carries no total.
 */
package com.dralabex.shihanbainian.modules.personal.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class GoodsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShProductsBean> sh_products;

        public List<ShProductsBean> getSh_products() {
            return sh_products;
        }

        public static class ShProductsBean {

            /**
             * Product id that the list passes under "id" when a row opens GoodsDetailActivity.
             */
            private String sh_id;
            private String sh_image;
            private String sh_is_new;
            /**
             * Prices, commission and stock are all strings, so any arithmetic or comparison needs
             * parsing first.
             */
            private String sh_line_price;
            private String sh_name;
            private String sh_partner_commission;
            private String sh_show_price;
            private String sh_stock;
            private String sh_subname;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_is_new() {
                return sh_is_new;
            }

            public String getSh_line_price() {
                return sh_line_price;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_partner_commission() {
                return sh_partner_commission;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public String getSh_stock() {
                return sh_stock;
            }

            public String getSh_subname() {
                return sh_subname;
            }
        }
    }
}
