/*
 * Maps the top-level category list. Each entry has an id, image and name and is Serializable, so
 * it can be put into an Intent or Bundle.
 */
package com.dralabex.shihanbainian.modules.category.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CategoryFirstBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String sh_id;
        private String sh_image;
        private String sh_name;

        public String getSh_id() {
            return sh_id;
        }

        public String getSh_image() {
            return sh_image;
        }

        public String getSh_name() {
            return sh_name;
        }

        /**
         * The only setter, letting the app replace an entry's display name after parsing.
         */
        public void setSh_name(String sh_name) {
            this.sh_name = sh_name;
        }
    }
}
