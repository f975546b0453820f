/*
 * Response model holding a customer id, mobile number and token as strings under data, read only
 * through getters; unlike LoginBean it has no sales rules.
 */
package com.dralabex.shihanbainian.modules.login.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class AuthLoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_customer_id;
        private String sh_mobile;
        private String sh_token;

        public String getSh_customer_id() {
            return sh_customer_id;
        }

        public String getSh_mobile() {
            return sh_mobile;
        }

        public String getSh_token() {
            return sh_token;
        }
    }
}
