/*
 * Holds the result of an image upload: data gives the stored image's URL and name, and it is the
 * type UserInfoContract.View.onUploadSuccess receives.
 */
package com.dralabex.shihanbainian.modules.personal.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class UploadImgBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_image_url;
        private String sh_name;

        public String getSh_image_url() {
            return sh_image_url;
        }

        public String getSh_name() {
            return sh_name;
        }
    }
}
