/*
 * Nested response types under a BaseBean subclass: the outer bean holds one DataBean, and the
 * innermost ShItemsBean carries six String fields read through plain getters.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class BrandsRecommendBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean and its nested ShBrandListBean declare no fields, so they only scope the
     * ShItemsBean type; no getter leads from a DataBean instance to an ShItemsBean.
     */
    public static class DataBean {

        public static class ShBrandListBean {

            public static class ShItemsBean {

                private String sh_city_name;
                private String sh_image;
                /**
                 * sh_is_new is a String, not a boolean, so any test of it means comparing text.
                 */
                private String sh_is_new;
                private String sh_logo;
                private String sh_name;
                private String sh_products;

                public String getSh_city_name() {
                    return sh_city_name;
                }

                public String getSh_image() {
                    return sh_image;
                }

                public String getSh_is_new() {
                    return sh_is_new;
                }

                public String getSh_logo() {
                    return sh_logo;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public String getSh_products() {
                    return sh_products;
                }
            }
        }
    }
}
