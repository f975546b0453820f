/*
 * Holds one detail record under data: its name and url, the brand's name and logo, and a list of
 * images.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class AwesomeDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_brand_logo;
        private String sh_brand_name;
        /**
         * Each entry wraps a single sh_image string, so callers unwrap it per entry. The name
         * matches the field inside each entry.
         */
        private List<ShImageBean> sh_image;
        private String sh_name;
        private String sh_url;

        public String getSh_brand_logo() {
            return sh_brand_logo;
        }

        public String getSh_brand_name() {
            return sh_brand_name;
        }

        public List<ShImageBean> getSh_image() {
            return sh_image;
        }

        public String getSh_name() {
            return sh_name;
        }

        public String getSh_url() {
            return sh_url;
        }

        public static class ShImageBean {

            private String sh_image;

            public String getSh_image() {
                return sh_image;
            }
        }
    }
}
