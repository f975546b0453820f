/*
 * Holds a customer profile response made of code and msg, a DataBean of profile fields, and an
 * ArgsBean of cart_num, is_vip and is_partner. Every member is a String or a nested bean with
 * plain accessors. No value is validated, parsed or defaulted here, and any of them can be null.
 */
package com.dralabex.shihanbainian.modules.personal.beans;

public class CustomerBean {


    /**
     * code is a String, so checks on it compare text rather than numbers; "0" and "00" are
     * different values.
     */
    private String code;
    private String msg;
    /**
     * data and args stay null until set, so callers reading nested fields need to check them
     * first.
     */
    private DataBean data;
    private ArgsBean args;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ArgsBean getArgs() {
        return args;
    }

    public void setArgs(ArgsBean args) {
        this.args = args;
    }

    /**
     * Profile fields sit in one flat class. Money and counts such as sh_balance and
     * sh_salesrule_num are Strings, so a value like "12.50" must be parsed before arithmetic, and
     * formatting is left to the caller.
     */
    public static class DataBean {

        private String sh_balance;
        private String sh_bupiao;
        private String sh_salesrule_num;
        private String sh_headimgurl;
        private String sh_nick_name;
        private String sh_mobile;
        private String sh_email;
        private String sh_customer_id;
        /**
         * sh_sex and sh_birthday are free text here, with no format or allowed values imposed.
         */
        private String sh_sex;
        private String sh_birthday;
        private String sh_province_name;
        private String sh_city_name;
        /**
         * sh_real_name and sh_id_card_no hold personal identity details exactly as given, and the
         * bean neither masks nor checks them.
         */
        private String sh_real_name;
        private String sh_id_card_no;

        /**
         * Accessor order does not follow field order. Each getter returns its field unchanged and
         * each setter overwrites it, with no side effects.
         */
        public String getSh_real_name() {
            return sh_real_name;
        }

        public void setSh_real_name(String sh_real_name) {
            this.sh_real_name = sh_real_name;
        }

        public String getSh_id_card_no() {
            return sh_id_card_no;
        }

        public void setSh_id_card_no(String sh_id_card_no) {
            this.sh_id_card_no = sh_id_card_no;
        }

        public String getSh_salesrule_num() {
            return sh_salesrule_num;
        }

        public void setSh_salesrule_num(String sh_salesrule_num) {
            this.sh_salesrule_num = sh_salesrule_num;
        }

        public String getSh_bupiao() {
            return sh_bupiao;
        }

        public void setSh_bupiao(String sh_bupiao) {
            this.sh_bupiao = sh_bupiao;
        }

        public String getSh_balance() {
            return sh_balance;
        }

        public void setSh_balance(String sh_balance) {
            this.sh_balance = sh_balance;
        }

        public String getSh_mobile() {
            return sh_mobile;
        }

        public void setSh_mobile(String sh_mobile) {
            this.sh_mobile = sh_mobile;
        }

        public String getSh_email() {
            return sh_email;
        }

        public void setSh_email(String sh_email) {
            this.sh_email = sh_email;
        }

        public String getSh_customer_id() {
            return sh_customer_id;
        }

        public void setSh_customer_id(String sh_customer_id) {
            this.sh_customer_id = sh_customer_id;
        }

        public String getSh_headimgurl() {
            return sh_headimgurl;
        }

        public void setSh_headimgurl(String sh_headimgurl) {
            this.sh_headimgurl = sh_headimgurl;
        }

        public String getSh_nick_name() {
            return sh_nick_name;
        }

        public void setSh_nick_name(String sh_nick_name) {
            this.sh_nick_name = sh_nick_name;
        }

        public String getSh_sex() {
            return sh_sex;
        }

        public void setSh_sex(String sh_sex) {
            this.sh_sex = sh_sex;
        }

        public String getSh_birthday() {
            return sh_birthday;
        }

        public void setSh_birthday(String sh_birthday) {
            this.sh_birthday = sh_birthday;
        }

        public String getSh_province_name() {
            return sh_province_name;
        }

        public void setSh_province_name(String sh_province_name) {
            this.sh_province_name = sh_province_name;
        }

        public String getSh_city_name() {
            return sh_city_name;
        }

        public void setSh_city_name(String sh_city_name) {
            this.sh_city_name = sh_city_name;
        }
    }

    /**
     * Holds is_vip, is_partner and cart_num as Strings. A yes/no value or count must be compared
     * or parsed by the caller, and any of them may be null.
     */
    public static class ArgsBean {

        private String is_vip;
        private String is_partner;
        private String cart_num;

        public String getIs_partner() {
            return is_partner;
        }

        public void setIs_partner(String is_partner) {
            this.is_partner = is_partner;
        }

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
