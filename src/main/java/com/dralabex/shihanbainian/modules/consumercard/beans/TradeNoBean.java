/*
 * Maps the response that carries a single trade number inside its data object, read through
 * getData().getSh_trade_no().
 */
package com.dralabex.shihanbainian.modules.consumercard.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class TradeNoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_trade_no;

        public String getSh_trade_no() {
            return sh_trade_no;
        }
    }
}
