/*
 * Holds the account summary for a customer. It extends BaseBean and adds one DataBean, which
 * gathers login state, order counts by stage, balance, membership, partner state, service
 * contacts, share text and several switches in one flat object. A separate nested ArgsBean holds
 * cart_num and is_vip. Every field is a String behind plain getters and setters, so nothing is
 * parsed, validated or defaulted here. Callers convert counts and compare flags as text, and they
 * must allow for null.
 */
package com.dralabex.shihanbainian.modules.personal.beans;

import com.dralabex.shihanbainian.base.BaseBean;

/**
 * Only data is declared here; any other members come from BaseBean.
 */
public class CustomerOrderInfo extends BaseBean {



    /**
     * data is null until set, so any read of a nested field needs a check on getData() first.
     */
    private DataBean data;




    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The fields fall into groups: login and identity, order counts per stage, balance and
     * membership, help and service contacts, partner and status text, and share content.
     * Declaration order has no effect on behaviour.
     */
    public static class DataBean {

        /**
         * sh_is_login and the other sh_is_ fields are Strings. A check like "1".equals(value) is
         * false for null, "true" and "01" alike.
         */
        private String sh_is_login;
        private String sh_customer_id;
        /**
         * The per-stage order counts are text. A caller that wants a number must parse them, and
         * Integer.valueOf throws on null or an empty string.
         */
        private String sh_no_review_num;
        private String sh_refund_num;
        private String sh_pending_num;
        private String sh_no_shipped_num;
        /**
         * sh_balance, like the other amounts, keeps whatever decimal text it was given, so "8.5"
         * and "8.50" stay distinct strings.
         */
        private String sh_balance;
        private String sh_shipped_num;
        private String sh_is_vip;
        /**
         * sh_end_vip_time is stored as given, with no date type or parsing. It is separate from
         * sh_is_vip, and nothing here keeps the two in agreement.
         */
        private String sh_end_vip_time;
        private String sh_headimgurl;
        private String sh_mobile;
        private String sh_nick_name;
        private String sh_salesrule_num;
        /**
         * sh_helpcenter and sh_about_url are plain strings, so whatever opens them must handle
         * null or an empty value.
         */
        private String sh_helpcenter;
        private String sh_about_url;
        /**
         * The contact number and the two service-hour texts are display strings with no format
         * imposed.
         */
        private String sh_custom_service_tel;
        private String sh_tel_custom_service_time;
        private String sh_online_custom_service_time;
        /**
         * sh_is_partner is an independent String alongside sh_is_vip and the status fields, and no
         * combination of them is enforced.
         */
        private String sh_is_partner;
        private String sh_consumer_card_num;
        /**
         * sh_status_title, sh_status_label and sh_status are three separate values; setting one
         * leaves the others unchanged.
         */
        private String sh_status_title;
        private String sh_status_label;
        private String sh_status;
        /**
         * The three share fields are set and read independently, so a share action built from them
         * needs all three checked for null.
         */
        private String sh_share_subname;
        private String sh_share_title;
        private String sh_share_link;
        /**
         * sh_cooperation_module_switch is a String, not a boolean, so its meaning depends on the
         * text value a caller compares it against.
         */
        private String sh_cooperation_module_switch;
        private String sh_bupiao;
        /**
         * Each getter returns its field unchanged and each setter overwrites it with no side
         * effect, so setting one field never touches another.
         */
        public String getSh_bupiao() {
            return sh_bupiao;
        }

        public void setSh_bupiao(String sh_bupiao) {
            this.sh_bupiao = sh_bupiao;
        }
        public String getSh_cooperation_module_switch() {
            return sh_cooperation_module_switch;
        }

        public void setSh_cooperation_module_switch(String sh_cooperation_module_switch) {
            this.sh_cooperation_module_switch = sh_cooperation_module_switch;
        }
        public String getSh_share_link() {
            return sh_share_link;
        }

        public void setSh_share_link(String sh_share_link) {
            this.sh_share_link = sh_share_link;
        }

        public String getSh_share_title() {
            return sh_share_title;
        }

        public void setSh_share_title(String sh_share_title) {
            this.sh_share_title = sh_share_title;
        }

        public String getSh_share_subname() {
            return sh_share_subname;
        }

        public void setSh_share_subname(String sh_share_subname) {
            this.sh_share_subname = sh_share_subname;
        }

        public String getSh_status() {
            return sh_status;
        }

        public void setSh_status(String sh_status) {
            this.sh_status = sh_status;
        }

        public String getSh_status_label() {
            return sh_status_label;
        }

        public void setSh_status_label(String sh_status_label) {
            this.sh_status_label = sh_status_label;
        }

        public String getSh_status_title() {
            return sh_status_title;
        }

        public void setSh_status_title(String sh_status_title) {
            this.sh_status_title = sh_status_title;
        }
        public String getSh_consumer_card_num() {
            return sh_consumer_card_num;
        }

        public void setSh_consumer_card_num(String sh_consumer_card_num) {
            this.sh_consumer_card_num = sh_consumer_card_num;
        }

        public String getSh_is_partner() {
            return sh_is_partner;
        }

        public void setSh_is_partner(String sh_is_partner) {
            this.sh_is_partner = sh_is_partner;
        }

        public String getSh_online_custom_service_time() {
            return sh_online_custom_service_time;
        }

        public void setSh_online_custom_service_time(String sh_online_custom_service_time) {
            this.sh_online_custom_service_time = sh_online_custom_service_time;
        }

        public String getSh_tel_custom_service_time() {
            return sh_tel_custom_service_time;
        }

        public void setSh_tel_custom_service_time(String sh_tel_custom_service_time) {
            this.sh_tel_custom_service_time = sh_tel_custom_service_time;
        }

        public String getSh_custom_service_tel() {
            return sh_custom_service_tel;
        }

        public void setSh_custom_service_tel(String sh_custom_service_tel) {
            this.sh_custom_service_tel = sh_custom_service_tel;
        }

        public String getSh_about_url() {
            return sh_about_url;
        }

        public void setSh_about_url(String sh_about_url) {
            this.sh_about_url = sh_about_url;
        }

        public String getSh_helpcenter() {
            return sh_helpcenter;
        }

        public void setSh_helpcenter(String sh_helpcenter) {
            this.sh_helpcenter = sh_helpcenter;
        }

        public String getSh_salesrule_num() {
            return sh_salesrule_num;
        }

        public void setSh_salesrule_num(String sh_salesrule_num) {
            this.sh_salesrule_num = sh_salesrule_num;
        }

        public String getSh_mobile() {
            return sh_mobile;
        }

        public void setSh_mobile(String sh_mobile) {
            this.sh_mobile = sh_mobile;
        }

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

        public String getSh_is_vip() {
            return sh_is_vip;
        }

        public void setSh_is_vip(String sh_is_vip) {
            this.sh_is_vip = sh_is_vip;
        }

        public String getSh_end_vip_time() {
            return sh_end_vip_time;
        }

        public void setSh_end_vip_time(String sh_end_vip_time) {
            this.sh_end_vip_time = sh_end_vip_time;
        }

        public String getSh_balance() {
            return sh_balance;
        }

        public void setSh_balance(String sh_balance) {
            this.sh_balance = sh_balance;
        }

        public String getSh_pending_num() {
            return sh_pending_num;
        }

        public void setSh_pending_num(String sh_pending_num) {
            this.sh_pending_num = sh_pending_num;
        }

        public String getSh_no_shipped_num() {
            return sh_no_shipped_num;
        }

        public void setSh_no_shipped_num(String sh_no_shipped_num) {
            this.sh_no_shipped_num = sh_no_shipped_num;
        }

        public String getSh_shipped_num() {
            return sh_shipped_num;
        }

        public void setSh_shipped_num(String sh_shipped_num) {
            this.sh_shipped_num = sh_shipped_num;
        }

        public String getSh_refund_num() {
            return sh_refund_num;
        }

        public void setSh_refund_num(String sh_refund_num) {
            this.sh_refund_num = sh_refund_num;
        }

        public String getSh_no_review_num() {
            return sh_no_review_num;
        }

        public void setSh_no_review_num(String sh_no_review_num) {
            this.sh_no_review_num = sh_no_review_num;
        }

        public String getSh_customer_id() {
            return sh_customer_id;
        }

        public void setSh_customer_id(String sh_customer_id) {
            this.sh_customer_id = sh_customer_id;
        }

        public String getSh_is_login() {
            return sh_is_login;
        }

        public void setSh_is_login(String sh_is_login) {
            this.sh_is_login = sh_is_login;
        }
    }

    /**
     * Holds cart_num and is_vip as Strings with the same plain accessors as DataBean. A count or
     * yes/no value must be parsed or compared by the caller.
     */
    public static class ArgsBean {

        private String cart_num;
        private String is_vip;

        public String getCart_num() {
            return cart_num;
        }

        public void setCart_num(String cart_num) {
            this.cart_num = cart_num;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }
    }
}
