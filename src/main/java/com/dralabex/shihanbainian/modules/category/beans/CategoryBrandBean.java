/*
 * Response model for a category's brand list. It is a BaseBean whose data holds two strings,
 * sh_brand_more_product and sh_categorys, and a list of brand entries. Both presenters pass
 * DataBean to their view's showBrandList once it is non-null. The nested classes implement
 * Serializable, which lets instances be written into a Bundle or Intent extra; each field is
 * reached only through its getter and setter.
 */
package com.dralabex.shihanbainian.modules.category.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CategoryBrandBean extends BaseBean {

    /**
     * Null until a response or caller sets it; both presenters check it for null before using it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean implements Serializable {

        private String sh_brand_more_product;
        private String sh_categorys;
        /**
         * The presenters forward DataBean without checking this list, so code reading it must
         * allow for null.
         */
        private List<ShBrandsBean> sh_brands;

        public String getSh_brand_more_product() {
            return sh_brand_more_product;
        }

        public void setSh_brand_more_product(String sh_brand_more_product) {
            this.sh_brand_more_product = sh_brand_more_product;
        }

        public String getSh_categorys() {
            return sh_categorys;
        }

        public void setSh_categorys(String sh_categorys) {
            this.sh_categorys = sh_categorys;
        }

        public List<ShBrandsBean> getSh_brands() {
            return sh_brands;
        }

        public void setSh_brands(List<ShBrandsBean> sh_brands) {
            this.sh_brands = sh_brands;
        }

        /**
         * One brand entry: its sh_ string values plus a local selection flag.
         */
        public static class ShBrandsBean implements Serializable {

            private String sh_id;
            private String sh_name;
            private String sh_category_logo;
            private String sh_category_banner;
            private String sh_create_time;
            /**
             * isSelect is not one of the sh_ values; it is false in each new instance until
             * setSelect changes it.
             */
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            public String getSh_category_logo() {
                return sh_category_logo;
            }

            public void setSh_category_logo(String sh_category_logo) {
                this.sh_category_logo = sh_category_logo;
            }

            public String getSh_category_banner() {
                return sh_category_banner;
            }

            public void setSh_category_banner(String sh_category_banner) {
                this.sh_category_banner = sh_category_banner;
            }

            public String getSh_create_time() {
                return sh_create_time;
            }

            public void setSh_create_time(String sh_create_time) {
                this.sh_create_time = sh_create_time;
            }
        }
    }

}
