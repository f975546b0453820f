/*
 * Holds a response made of whatever BaseBean carries plus one nested data object. That object
 * groups app settings as plain strings, a nested version record and a float-ad record borrowed
 * from VideoDetailBean. Every accessor only reads or writes its field, with no parsing, defaults
 * or checks, so any field not filled stays null.
 */
package com.dralabex.shihanbainian.base;

import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoDetailBean;

/**
 * Adds a single nested payload to BaseBean and no logic of its own.
 */
public class UpdateBean extends BaseBean {

    /**
     * Stays null until setData is called or the bean is filled by whatever builds it, so callers
     * should check it before reading nested values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * It is static so it can be created and filled without an outer UpdateBean instance.
     */
    public static class DataBean {

        /**
         * Version details live in their own nested type rather than as flat fields here.
         */
        private ShVersionBean sh_version;

        /**
         * This field and the other setting fields below are raw strings. Nothing in this class
         * turns them into booleans or numbers, so callers compare or parse the text themselves.
         */
        private String sh_video_menu_show;

        private String sh_custom_service_tel;

        private String sh_reg_agreement;

        private String sh_slippage_code_open;

        private String sh_app_start_image;

        private String sh_new_product_menu_show;

        private String sh_video_time_show;

        private String sh_video_menu_name;

        /**
         * The type is shared with VideoDetailBean, so a change to that nested class also changes
         * the shape this bean expects.
         */
        private VideoDetailBean.DataBean.ShFloatAdBean sh_float_ad;

        /**
         * Returns the same object that was set, or null if none was.
         */
        public VideoDetailBean.DataBean.ShFloatAdBean getSh_float_ad() {
            return sh_float_ad;
        }

        public void setSh_float_ad(VideoDetailBean.DataBean.ShFloatAdBean sh_float_ad) {
            this.sh_float_ad = sh_float_ad;
        }

        public String getSh_video_menu_name() {
            return sh_video_menu_name;
        }

        public void setSh_video_menu_name(String sh_video_menu_name) {
            this.sh_video_menu_name = sh_video_menu_name;
        }

        public String getSh_video_time_show() {
            return sh_video_time_show;
        }

        public void setSh_video_time_show(String sh_video_time_show) {
            this.sh_video_time_show = sh_video_time_show;
        }

        public String getSh_new_product_menu_show() {
            return sh_new_product_menu_show;
        }

        public void setSh_new_product_menu_show(String sh_new_product_menu_show) {
            this.sh_new_product_menu_show = sh_new_product_menu_show;
        }

        public String getSh_app_start_image() {
            return sh_app_start_image;
        }

        public void setSh_app_start_image(String sh_app_start_image) {
            this.sh_app_start_image = sh_app_start_image;
        }

        public String getSh_slippage_code_open() {
            return sh_slippage_code_open;
        }

        public void setSh_slippage_code_open(String sh_slippage_code_open) {
            this.sh_slippage_code_open = sh_slippage_code_open;
        }

        public String getSh_custom_service_tel() {
            return sh_custom_service_tel;
        }

        public void setSh_custom_service_tel(String sh_custom_service_tel) {
            this.sh_custom_service_tel = sh_custom_service_tel;
        }

        public String getSh_reg_agreement() {
            return sh_reg_agreement;
        }

        public void setSh_reg_agreement(String sh_reg_agreement) {
            this.sh_reg_agreement = sh_reg_agreement;
        }

        public ShVersionBean getSh_version() {
            return sh_version;
        }

        public void setSh_version(ShVersionBean sh_version) {
            this.sh_version = sh_version;
        }

        public String getSh_video_menu_show() {
            return sh_video_menu_show;
        }

        public void setSh_video_menu_show(String sh_video_menu_show) {
            this.sh_video_menu_show = sh_video_menu_show;
        }

        /**
         * A nested record for the version data. Its plain getters and setters follow the same
         * pattern as the outer type.
         */
        public static class ShVersionBean {

            /**
             * All five fields are strings, including sh_version_number. Any numeric or ordering
             * comparison of versions is left to the caller.
             */
            private String sh_apk_url;
            private String sh_is_update;
            private String sh_prompt;
            private String sh_version_number;

            private String sh_introduce;

            public String getSh_apk_url() {
                return sh_apk_url;
            }

            public void setSh_apk_url(String sh_apk_url) {
                this.sh_apk_url = sh_apk_url;
            }

            public String getSh_introduce() {
                return sh_introduce;
            }

            public void setSh_introduce(String sh_introduce) {
                this.sh_introduce = sh_introduce;
            }

            public String getSh_is_update() {
                return sh_is_update;
            }

            public void setSh_is_update(String sh_is_update) {
                this.sh_is_update = sh_is_update;
            }

            public String getSh_prompt() {
                return sh_prompt;
            }

            public void setSh_prompt(String sh_prompt) {
                this.sh_prompt = sh_prompt;
            }

            public String getSh_version_number() {
                return sh_version_number;
            }

            public void setSh_version_number(String sh_version_number) {
                this.sh_version_number = sh_version_number;
            }
        }
    }
}
