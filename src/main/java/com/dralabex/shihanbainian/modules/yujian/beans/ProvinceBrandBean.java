/*
 * Holds one province's brand response: a code, plus data with the province text, a row total and a
 * list of brand entries. Each entry has a city name, id, image, name and subname, all strings.
 * CityGridAdapter reads the city names from that list.
 */
package com.dralabex.shihanbainian.modules.yujian.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceBrandBean {

    /**
     * Gson's SerializedName maps the JSON key "code" onto codeX, so renaming the Java field keeps
     * the mapping.
     */
    @SerializedName("code")
    private int codeX;
    private DataBean data;

    public int getCodeX() {
        return codeX;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_brand_province;
        private List<ShBrandsBean> sh_brands;
        /**
         * The total is kept as a string, so parse it before doing any arithmetic with it.
         */
        private String sh_total_rows;

        public String getSh_brand_province() {
            return sh_brand_province;
        }

        public List<ShBrandsBean> getSh_brands() {
            return sh_brands;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShBrandsBean {

            private String sh_city_name;
            private String sh_id;
            private String sh_image;
            private String sh_name;
            private String sh_subname;

            public String getSh_city_name() {
                return sh_city_name;
            }

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_subname() {
                return sh_subname;
            }
        }
    }
}
