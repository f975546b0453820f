/*
 * Read-only shape of a price response: data carries amounts as strings, a partner-join block, the
 * applicable sales rules and the product ids they meet. Only getters exist and nothing here
 * assigns a field, so every value is null until filled from outside. Each amount must be parsed
 * before any arithmetic.
 */
package com.dralabex.shihanbainian.modules.order.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class ConfirmPriceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_discount_total;
        private String sh_freight_price;
        private ShJoinPartnerBean sh_join_partner;
        private String sh_pay_price;
        private String sh_platform_discount_amount;
        private ShSalesruleBean sh_salesrule;
        private String sh_salesrule_limit_label;
        /**
         * A list of id strings; getSh_salesrule_meet_pro_id returns this very list, so changes to
         * it show in the bean.
         */
        private List<String> sh_salesrule_meet_pro_id;
        private String sh_use_balance;
        private String sh_use_bupiao;

        public String getSh_discount_total() {
            return sh_discount_total;
        }

        public String getSh_freight_price() {
            return sh_freight_price;
        }

        public ShJoinPartnerBean getSh_join_partner() {
            return sh_join_partner;
        }

        public String getSh_pay_price() {
            return sh_pay_price;
        }

        public String getSh_platform_discount_amount() {
            return sh_platform_discount_amount;
        }

        public ShSalesruleBean getSh_salesrule() {
            return sh_salesrule;
        }

        public String getSh_salesrule_limit_label() {
            return sh_salesrule_limit_label;
        }

        public List<String> getSh_salesrule_meet_pro_id() {
            return sh_salesrule_meet_pro_id;
        }

        public String getSh_use_balance() {
            return sh_use_balance;
        }

        public String getSh_use_bupiao() {
            return sh_use_bupiao;
        }

        /**
         * Four strings, including a show flag and a URL, kept as raw text; nothing here interprets
         * the flag.
         */
        public static class ShJoinPartnerBean {

            private String sh_join_partner_show;
            private String sh_join_partner_text;
            private String sh_partner_agreement;
            private String sh_partner_text_url;

            public String getSh_join_partner_show() {
                return sh_join_partner_show;
            }

            public String getSh_join_partner_text() {
                return sh_join_partner_text;
            }

            public String getSh_partner_agreement() {
                return sh_partner_agreement;
            }

            public String getSh_partner_text_url() {
                return sh_partner_text_url;
            }
        }

        /**
         * Not the ShSalesruleBean nested in ConfirmCartBean: the simple name is the same but the
         * type is separate, so an import of the wrong one fails to compile against this data.
         */
        public static class ShSalesruleBean {

            private List<ShValidSalesrulesBean> sh_valid_salesrules;

            public List<ShValidSalesrulesBean> getSh_valid_salesrules() {
                return sh_valid_salesrules;
            }

            /**
             * Has only sh_id and sh_select_type. It lacks the amount, name and validity time that
             * the coupon rows bound by CoupanRecycleAdapter carry.
             */
            public static class ShValidSalesrulesBean {

                private String sh_id;
                private String sh_select_type;

                public String getSh_id() {
                    return sh_id;
                }

                public String getSh_select_type() {
                    return sh_select_type;
                }
            }
        }
    }
}
