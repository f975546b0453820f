/*
 * Holds one partner-page response: a BaseBean subclass that wraps a single DataBean, which carries
 * String fields and a list of ShBannerBean entries. Each field has a getter/setter pair that
 * stores and returns the value unchanged, with no checks or conversion. Amounts, counts and flags
 * therefore arrive as Strings that callers must parse or compare themselves. Any field never set
 * reads as null, and the banner list is returned as the same reference that was set, so changes a
 * caller makes to it show up in the bean.
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

/**
 * Description 合伙人页面
 */

public class PartnerBean extends BaseBean {

    /**
     * Stays null until setData is called, so a reader must null-check getData() before reading any
     * partner value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder for the page values; it has no constructor logic, so a fresh instance has every
     * field null.
     */
    public static class DataBean {
        /**
         * Money-like values are kept as Strings; a caller doing arithmetic must parse them, and a
         * null or empty value makes a number parse throw.
         */
        private String sh_balance;
        private String sh_all_sell_price;
        private String sh_wait_account_price;
        private String sh_already_account_price;
        private String sh_headimgurl;
        /**
         * Counts such as this one are also Strings, so a comparison like "10" against "9" done as
         * text gives a different order than the numbers would.
         */
        private String sh_refund_num;
        private String sh_fan_num;
        private String sh_nick_name;
        private String sh_inform_read;
        private String sh_team_num;
        private String sh_certificate;
        /**
         * Kept as raw text; nothing here parses it or checks its format.
         */
        private String sh_partner_end_day;
        /**
         * The image and QR fields hold whatever text was set; no address format is checked here.
         */
        private String sh_tutor_wechat_qrcode;
        private String sh_partner_qrcode;
        private String sh_partner_invite_amount;
        private String sh_balance_introduce;
        /**
         * This flag is a String, not a boolean, so tests against it must be string comparisons
         * such as equals on the expected text.
         */
        private String sh_is_bind_mobile;
        /**
         * The address-like fields here and below are stored as given, with no trimming or
         * validation.
         */
        private String sh_training_url;

        public String getSh_training_url() {
            return sh_training_url;
        }

        public void setSh_training_url(String sh_training_url) {
            this.sh_training_url = sh_training_url;
        }

        public String getSh_share_content() {
            return sh_share_content;
        }

        public void setSh_share_content(String sh_share_content) {
            this.sh_share_content = sh_share_content;
        }

        public String getSh_share_title() {
            return sh_share_title;
        }

        public void setSh_share_title(String sh_share_title) {
            this.sh_share_title = sh_share_title;
        }

        public String getSh_share_img() {
            return sh_share_img;
        }

        public void setSh_share_img(String sh_share_img) {
            this.sh_share_img = sh_share_img;
        }

        public String getSh_share_url() {
            return sh_share_url;
        }

        public void setSh_share_url(String sh_share_url) {
            this.sh_share_url = sh_share_url;
        }

        /**
         * These four fields are declared after their accessors; Java lets methods use fields
         * declared later, so this order has no effect.
         */
        private String sh_share_content;
        private String sh_share_title;
        private String sh_share_img;
        private String sh_share_url;
        /**
         * Set and read only through its own accessor pair; nothing in this class builds it from
         * other fields.
         */
        private String sh_commission_url;
        private String sh_num_code;
        /**
         * Another amount held as text; it is not derived from the balance or price fields, which
         * are set independently.
         */
        private String sh_total_reward;

        public String getSh_total_reward() {
            return sh_total_reward;
        }

        public void setSh_total_reward(String sh_total_reward) {
            this.sh_total_reward = sh_total_reward;
        }

        public String getSh_num_code() {
            return sh_num_code;
        }

        public void setSh_num_code(String sh_num_code) {
            this.sh_num_code = sh_num_code;
        }

        public String getSh_partner_invite_amount() {
            return sh_partner_invite_amount;
        }

        public void setSh_partner_invite_amount(String sh_partner_invite_amount) {
            this.sh_partner_invite_amount = sh_partner_invite_amount;
        }

        public String getSh_balance_introduce() {
            return sh_balance_introduce;
        }
        public void setSh_balance_introduce(String sh_balance_introduce) {
            this.sh_balance_introduce = sh_balance_introduce;
        }
        public String getSh_is_bind_mobile() {
            return sh_is_bind_mobile;
        }
        public void setSh_is_bind_mobile(String sh_is_bind_mobile) {
            this.sh_is_bind_mobile = sh_is_bind_mobile;
        }
        public String getSh_commission_url() {
            return sh_commission_url;
        }

        public void setSh_commission_url(String sh_commission_url) {
            this.sh_commission_url = sh_commission_url;
        }

        public String getSh_partner_qrcode() {
            return sh_partner_qrcode;
        }

        public void setSh_partner_qrcode(String sh_partner_qrcode) {
            this.sh_partner_qrcode = sh_partner_qrcode;
        }

        /**
         * May be null when never set; an empty list and a null list are both possible and need
         * separate handling by readers.
         */
        private List<ShBannerBean> sh_banner;

        public String getSh_nick_name() {
            return sh_nick_name;
        }

        public void setSh_nick_name(String sh_nick_name) {
            this.sh_nick_name = sh_nick_name;
        }

        public String getSh_headimgurl() {
            return sh_headimgurl;
        }

        public void setSh_headimgurl(String sh_headimgurl) {
            this.sh_headimgurl = sh_headimgurl;
        }

        public String getSh_balance() {
            return sh_balance;
        }

        public void setSh_balance(String sh_balance) {
            this.sh_balance = sh_balance;
        }

        public String getSh_team_num() {
            return sh_team_num;
        }

        public void setSh_team_num(String sh_team_num) {
            this.sh_team_num = sh_team_num;
        }

        public String getSh_fan_num() {
            return sh_fan_num;
        }

        public void setSh_fan_num(String sh_fan_num) {
            this.sh_fan_num = sh_fan_num;
        }

        public String getSh_all_sell_price() {
            return sh_all_sell_price;
        }

        public void setSh_all_sell_price(String sh_all_sell_price) {
            this.sh_all_sell_price = sh_all_sell_price;
        }

        public String getSh_wait_account_price() {
            return sh_wait_account_price;
        }

        public void setSh_wait_account_price(String sh_wait_account_price) {
            this.sh_wait_account_price = sh_wait_account_price;
        }

        public String getSh_already_account_price() {
            return sh_already_account_price;
        }

        public void setSh_already_account_price(String sh_already_account_price) {
            this.sh_already_account_price = sh_already_account_price;
        }

        public String getSh_refund_num() {
            return sh_refund_num;
        }

        public void setSh_refund_num(String sh_refund_num) {
            this.sh_refund_num = sh_refund_num;
        }

        public String getSh_inform_read() {
            return sh_inform_read;
        }

        public void setSh_inform_read(String sh_inform_read) {
            this.sh_inform_read = sh_inform_read;
        }

        public String getSh_tutor_wechat_qrcode() {
            return sh_tutor_wechat_qrcode;
        }

        public void setSh_tutor_wechat_qrcode(String sh_tutor_wechat_qrcode) {
            this.sh_tutor_wechat_qrcode = sh_tutor_wechat_qrcode;
        }

        public String getSh_certificate() {
            return sh_certificate;
        }

        public void setSh_certificate(String sh_certificate) {
            this.sh_certificate = sh_certificate;
        }

        public String getSh_partner_end_day() {
            return sh_partner_end_day;
        }

        public void setSh_partner_end_day(String sh_partner_end_day) {
            this.sh_partner_end_day = sh_partner_end_day;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * it changes this bean.
         */
        public List<ShBannerBean> getSh_banner() {
            return sh_banner;
        }

        /**
         * Stores the given reference as is; a null argument clears the banners.
         */
        public void setSh_banner(List<ShBannerBean> sh_banner) {
            this.sh_banner = sh_banner;
        }

        /**
         * One banner entry: five independent String fields with plain accessors and no defaults.
         */
        public static class ShBannerBean {
            private String sh_image;
            private String sh_name;
            private String sh_share_image;
            /**
             * sh_target and sh_target_id are set separately; nothing here checks that both are
             * present or consistent with each other.
             */
            private String sh_target;
            private String sh_target_id;

            public String getSh_name() {
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            public String getSh_image() {
                return sh_image;
            }

            public void setSh_image(String sh_image) {
                this.sh_image = sh_image;
            }

            public String getSh_share_image() {
                return sh_share_image;
            }

            public void setSh_share_image(String sh_share_image) {
                this.sh_share_image = sh_share_image;
            }

            public String getSh_target() {
                return sh_target;
            }

            public void setSh_target(String sh_target) {
                this.sh_target = sh_target;
            }

            public String getSh_target_id() {
                return sh_target_id;
            }

            public void setSh_target_id(String sh_target_id) {
                this.sh_target_id = sh_target_id;
            }
        }
    }
}
