/*
 * Response model of the third-party bind request: under data are the customer id, token and sales
 * rules. It reuses LoginBean's ShSalesruleBeanX type, so the gift data has the same shape as in a
 * login response. BindPhonePresenter hands its data to authBindSuccess when the code is "0".
 */
package com.dralabex.shihanbainian.modules.login.beans;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;

public class AuthBindBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_customer_id;
        private LoginBean.LoginData.ShSalesruleBeanX sh_salesrule;
        private String sh_token;

        public String getSh_customer_id() {
            return sh_customer_id;
        }

        public LoginBean.LoginData.ShSalesruleBeanX getSh_salesrule() {
            return sh_salesrule;
        }

        public String getSh_token() {
            return sh_token;
        }
    }
}
