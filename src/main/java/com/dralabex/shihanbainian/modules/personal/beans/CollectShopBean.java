/*
 * Models the collected-shops response: data wraps a list of shops and a total count, all as
 * strings, next to the msg that BaseBean carries. There are only getters, so the values are
 * read-only once the object is filled.
 */
package com.dralabex.shihanbainian.modules.personal.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class CollectShopBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShShopsBean> sh_shops;
        /**
         * The total is a string, so callers that page or count must parse it first.
         */
        private String sh_total;

        public List<ShShopsBean> getSh_shops() {
            return sh_shops;
        }

        public String getSh_total() {
            return sh_total;
        }

        /**
         * One shop row with id, company name, logo, city and creation time, each kept as a raw
         * string.
         */
        public static class ShShopsBean {

            private String sh_city_name;
            private String sh_company_name;
            private String sh_create_time;
            private String sh_id;
            private String sh_logo;

            public String getSh_city_name() {
                return sh_city_name;
            }

            public String getSh_company_name() {
                return sh_company_name;
            }

            public String getSh_create_time() {
                return sh_create_time;
            }

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_logo() {
                return sh_logo;
            }
        }
    }
}
