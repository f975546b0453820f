/*
 * Response bean for a payment: its data block carries the amount to pay, a trade number and a list
 * of payment modules, each known only by an id. Every value is kept as a string.
 */
package com.dralabex.shihanbainian.modules.order.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class PaymentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShPaymentModuleBean> sh_payment_module;
        /**
         * Kept as text, so any arithmetic on the amount needs parsing first.
         */
        private String sh_should_pay_total;
        private String sh_trade_no;

        public List<ShPaymentModuleBean> getSh_payment_module() {
            return sh_payment_module;
        }

        public String getSh_should_pay_total() {
            return sh_should_pay_total;
        }

        public String getSh_trade_no() {
            return sh_trade_no;
        }

        public static class ShPaymentModuleBean {

            private String sh_id;

            public String getSh_id() {
                return sh_id;
            }
        }
    }
}
