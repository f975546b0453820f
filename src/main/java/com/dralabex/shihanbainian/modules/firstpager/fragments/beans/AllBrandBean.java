/*
 * Holds brands in groups: data is a list of groups, each with an sh_zimu string and its brands.
 * Every brand carries an id, name, logo, introduction and a first_word value.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class AllBrandBean extends BaseBean {

    /**
     * data is a list, not a single object as in the other beans here, so getData returns the
     * groups directly.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<ShBrandsBean> sh_brands;
        private String sh_zimu;

        public List<ShBrandsBean> getSh_brands() {
            return sh_brands;
        }

        public String getSh_zimu() {
            return sh_zimu;
        }

        public static class ShBrandsBean {

            /**
             * first_word is the only field with a setter, so callers can assign it after loading
             * while every other field stays as received.
             */
            private String first_word;
            private String sh_id;
            private String sh_introduce;
            private String sh_logo;
            private String sh_name;

            public String getFirst_word() {
                return first_word;
            }

            public void setFirst_word(String first_word) {
                this.first_word = first_word;
            }

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_introduce() {
                return sh_introduce;
            }

            public String getSh_logo() {
                return sh_logo;
            }

            public String getSh_name() {
                return sh_name;
            }
        }
    }
}
