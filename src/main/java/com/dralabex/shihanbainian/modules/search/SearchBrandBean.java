/*
 * Models a brand search response whose data is a plain list of brands, with no wrapping object and
 * no total, unlike the collection responses. Each brand has an id, name, subname, logo and city,
 * all as strings.
 */
package com.dralabex.shihanbainian.modules.search;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class SearchBrandBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String sh_city_name;
        private String sh_id;
        private String sh_logo;
        private String sh_name;
        private String sh_subname;

        public String getSh_city_name() {
            return sh_city_name;
        }

        public String getSh_id() {
            return sh_id;
        }

        public String getSh_logo() {
            return sh_logo;
        }

        public String getSh_name() {
            return sh_name;
        }

        public String getSh_subname() {
            return sh_subname;
        }
    }
}
