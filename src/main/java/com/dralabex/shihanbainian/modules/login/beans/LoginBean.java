/*
 * Response model for login and password setting: data holds the customer id, the token and an
 * optional sales-rule block. That block has a title text and a list of rules, each carrying
 * discount amount, name and validity time as strings. SettingPwdFragment treats an empty customer
 * id as failure and shows the gift dialog only for a non-empty rule list; AuthBindBean reuses
 * ShSalesruleBeanX.
 */
package com.dralabex.shihanbainian.modules.login.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class LoginBean extends BaseBean {

    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public static class LoginData {

        private String sh_customer_id;
        private ShSalesruleBeanX sh_salesrule;
        private String sh_token;

        public String getSh_customer_id() {
            return sh_customer_id;
        }

        public ShSalesruleBeanX getSh_salesrule() {
            return sh_salesrule;
        }

        public String getSh_token() {
            return sh_token;
        }

        public static class ShSalesruleBeanX {

            /**
             * Shares its name with the enclosing field, so callers reach the list as
             * getSh_salesrule().getSh_salesrule().
             */
            private List<ShSalesruleBean> sh_salesrule;
            private String sh_title_text;

            public List<ShSalesruleBean> getSh_salesrule() {
                return sh_salesrule;
            }

            public String getSh_title_text() {
                return sh_title_text;
            }

            public static class ShSalesruleBean {

                private String sh_discount_amount;
                private String sh_name;
                private String sh_validity_time;

                public String getSh_discount_amount() {
                    return sh_discount_amount;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public String getSh_validity_time() {
                    return sh_validity_time;
                }
            }
        }
    }
}
