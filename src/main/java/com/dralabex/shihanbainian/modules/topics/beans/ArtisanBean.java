/*
 * Holds the artisan list response: a DataBean with one list of entries, each giving a brand name,
 * image, name and person name as strings.
 */
package com.dralabex.shihanbainian.modules.topics.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class ArtisanBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * ArtisanActivity hands this list directly to its adapter.
         */
        private List<ShOriginalityProcesssBean> sh_originality_processs;

        public List<ShOriginalityProcesssBean> getSh_originality_processs() {
            return sh_originality_processs;
        }

        /**
         * Four display strings per entry, with no ids.
         */
        public static class ShOriginalityProcesssBean {

            private String sh_brand_name;
            private String sh_image;
            private String sh_name;
            private String sh_person_name;

            public String getSh_brand_name() {
                return sh_brand_name;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_person_name() {
                return sh_person_name;
            }
        }
    }
}
