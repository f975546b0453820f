/*
 * Wraps one DataBean holding a list of ShProductsBean entries, each with four String fields read
 * through getters; the list getter hands back the stored list itself.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class NewGoodDiscountBean extends BaseBean {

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

            private String sh_id;
            private String sh_name;
            private String sh_image;
            /**
             * Price kept as text, so sorting products by it requires parsing; comparing the
             * Strings directly orders "9" after "10".
             */
            private String sh_show_price;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }
        }
    }
}
