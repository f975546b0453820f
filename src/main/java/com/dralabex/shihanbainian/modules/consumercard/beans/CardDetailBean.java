/*
 * Maps one consumer card's detail: amount, channel, code number, QR code, status with its label,
 * payment name and number, and the pay, use and cancel times with a cancel reason label. All
 * fields are strings read through getters, so a screen gets the server's text without conversion.
 */
package com.dralabex.shihanbainian.modules.consumercard.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class CardDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_amount;
        private String sh_cancel_at;
        private String sh_cancel_reason_label;
        private String sh_channel_name;
        private String sh_code_num;
        private String sh_pay_at;
        private String sh_pay_no;
        private String sh_payment_name;
        /**
         * Kept as a string like every other field; nothing here turns it into a picture.
         */
        private String sh_qr_code;
        private String sh_status;
        private String sh_status_label;
        private String sh_use_at;

        public String getSh_amount() {
            return sh_amount;
        }

        public String getSh_cancel_at() {
            return sh_cancel_at;
        }

        /**
         * Label text for the cancellation, alongside sh_cancel_at.
         */
        public String getSh_cancel_reason_label() {
            return sh_cancel_reason_label;
        }

        public String getSh_channel_name() {
            return sh_channel_name;
        }

        public String getSh_code_num() {
            return sh_code_num;
        }

        public String getSh_pay_at() {
            return sh_pay_at;
        }

        public String getSh_pay_no() {
            return sh_pay_no;
        }

        public String getSh_payment_name() {
            return sh_payment_name;
        }

        public String getSh_qr_code() {
            return sh_qr_code;
        }

        public String getSh_status() {
            return sh_status;
        }

        public String getSh_status_label() {
            return sh_status_label;
        }

        public String getSh_use_at() {
            return sh_use_at;
        }
    }
}
