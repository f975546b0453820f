/*
 * Response carrying one nested string, sh_requestUrl, inside data. data stays null when absent, so
 * check it before reading the string.
 */
package com.dralabex.shihanbainian.modules.order.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class AliPayInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_requestUrl;

        public String getSh_requestUrl() {
            return sh_requestUrl;
        }
    }
}
