/*
 * Response whose data holds two strings, sh_payment_status and sh_trade_no. Both stay raw text, so
 * callers compare them with equals.
 */
package com.dralabex.shihanbainian.modules.order.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class ConfirmBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_payment_status;
        private String sh_trade_no;

        public String getSh_payment_status() {
            return sh_payment_status;
        }

        public String getSh_trade_no() {
            return sh_trade_no;
        }
    }
}
