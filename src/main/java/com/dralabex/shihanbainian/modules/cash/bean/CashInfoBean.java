/*
 * Maps the detail of one withdrawal: account and holder, amount, number, identity fields, status
 * with its display label, the refusal reason, and the creation, verification and completion times.
 * Every field is a string read through a getter only, so the bean is filled only by parsing and
 * nothing in it is derived on the device.
 */
package com.dralabex.shihanbainian.modules.cash.bean;

import com.dralabex.shihanbainian.base.BaseBean;

public class CashInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_acount;
        private String sh_acount_name;
        private String sh_amount;
        private String sh_cash_no;
        private String sh_create_at;
        private String sh_done_at;
        private String sh_id_card_no;
        private String sh_real_name;
        private String sh_refuse_resaon;
        private String sh_status;
        /**
         * Display text for sh_status, so a screen can show the label as it is while branching on
         * the raw status.
         */
        private String sh_status_label;
        private String sh_verify_at;

        public String getSh_acount() {
            return sh_acount;
        }

        public String getSh_acount_name() {
            return sh_acount_name;
        }

        public String getSh_amount() {
            return sh_amount;
        }

        public String getSh_cash_no() {
            return sh_cash_no;
        }

        public String getSh_create_at() {
            return sh_create_at;
        }

        public String getSh_done_at() {
            return sh_done_at;
        }

        public String getSh_id_card_no() {
            return sh_id_card_no;
        }

        public String getSh_real_name() {
            return sh_real_name;
        }

        public String getSh_refuse_resaon() {
            return sh_refuse_resaon;
        }

        public String getSh_status() {
            return sh_status;
        }

        public String getSh_status_label() {
            return sh_status_label;
        }

        public String getSh_verify_at() {
            return sh_verify_at;
        }
    }
}
