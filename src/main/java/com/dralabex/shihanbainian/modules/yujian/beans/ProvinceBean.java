/*
 * Holds a province list response: BaseBean's fields plus a data list. Each entry has a province
 * id, a name and three image strings.
 */
package com.dralabex.shihanbainian.modules.yujian.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class ProvinceBean extends BaseBean {

    /**
     * Nothing here sets this field, so the getter returns null until deserialization fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String sh_image_cover;
        private String sh_image_cover_bg;
        private String sh_image_top;
        private String sh_name;
        private String sh_province_id;

        public String getSh_image_cover() {
            return sh_image_cover;
        }

        public String getSh_image_cover_bg() {
            return sh_image_cover_bg;
        }

        public String getSh_image_top() {
            return sh_image_top;
        }

        public String getSh_name() {
            return sh_name;
        }

        public String getSh_province_id() {
            return sh_province_id;
        }
    }
}
