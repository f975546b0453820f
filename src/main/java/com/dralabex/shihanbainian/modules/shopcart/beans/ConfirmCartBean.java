/*
 * Holds the parsed data of an order-confirmation response: a DataBean with the delivery address,
 * price and discount totals, payment options, sales rules and a per-seller breakdown of products.
 * Every type in the tree is a plain holder whose getters return the stored field directly, and
 * only the sales-rule flags and the seller remark can be changed after parsing. All nested classes
 * implement Serializable, so the DataBean can be serialized as one graph.
 */
package com.dralabex.shihanbainian.modules.shopcart.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ConfirmCartBean extends BaseBean {

    /**
     * Stays null unless assigned, so callers should check getData() before reading any price.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable on this class alone is not enough: every field type reachable from it,
     * including each nested class below and the list element types, must be serializable too, or
     * writing the object throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private ShAddressBean sh_address;
        /**
         * Amounts such as the balance, freight, discount and pay price are kept as strings, so any
         * arithmetic needs parsing first and must handle null or non-numeric text.
         */
        private String sh_balance;
        private String sh_balance_introduce;
        private String sh_bupiao;
        private String sh_bupiao_introduce;
        private String sh_discount_total;
        /**
         * This is the order-level freight; each seller also carries its own ShFreightBean.
         */
        private String sh_freight_price;
        private String sh_invoice_introduce;
        private String sh_invoice_label;
        private ShJoinPartnerBean sh_join_partner;
        private String sh_pay_price;
        /**
         * Each payment module carries only an id.
         */
        private List<ShPaymentModulesBean> sh_payment_modules;
        private String sh_payment_notice;
        private String sh_products_price_total;
        /**
         * Holds a count and the valid and invalid sales-rule lists.
         */
        private ShSalesruleBean sh_salesrule;
        private List<ShSellersBean> sh_sellers;

        public ShAddressBean getSh_address() {
            return sh_address;
        }

        public String getSh_balance() {
            return sh_balance;
        }

        public String getSh_balance_introduce() {
            return sh_balance_introduce;
        }

        public String getSh_bupiao() {
            return sh_bupiao;
        }

        public String getSh_bupiao_introduce() {
            return sh_bupiao_introduce;
        }

        public String getSh_discount_total() {
            return sh_discount_total;
        }

        public String getSh_freight_price() {
            return sh_freight_price;
        }

        public String getSh_invoice_introduce() {
            return sh_invoice_introduce;
        }

        public String getSh_invoice_label() {
            return sh_invoice_label;
        }

        public ShJoinPartnerBean getSh_join_partner() {
            return sh_join_partner;
        }

        public String getSh_pay_price() {
            return sh_pay_price;
        }

        /**
         * Returns the stored list itself, so edits made through it change this bean.
         */
        public List<ShPaymentModulesBean> getSh_payment_modules() {
            return sh_payment_modules;
        }

        public String getSh_payment_notice() {
            return sh_payment_notice;
        }

        public String getSh_products_price_total() {
            return sh_products_price_total;
        }

        public ShSalesruleBean getSh_salesrule() {
            return sh_salesrule;
        }

        public List<ShSellersBean> getSh_sellers() {
            return sh_sellers;
        }

        /**
         * Address parts are separate strings for province, city, area and the sh_address line,
         * plus the recipient's name, mobile and id; joining them for display is left to the
         * caller.
         */
        public static class ShAddressBean implements Serializable {

            private String sh_address;
            private String sh_area;
            private String sh_city;
            private String sh_full_name;
            private String sh_id;
            private String sh_mobile;
            private String sh_province;

            public String getSh_address() {
                return sh_address;
            }

            public String getSh_area() {
                return sh_area;
            }

            public String getSh_city() {
                return sh_city;
            }

            public String getSh_full_name() {
                return sh_full_name;
            }

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_mobile() {
                return sh_mobile;
            }

            public String getSh_province() {
                return sh_province;
            }
        }

        /**
         * Four string values for a partner-join offer; the show value is text, not a boolean, so
         * any test on it compares strings.
         */
        public static class ShJoinPartnerBean implements Serializable {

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

        public static class ShPaymentModulesBean implements Serializable {

            private String sh_id;

            public String getSh_id() {
                return sh_id;
            }
        }

        /**
         * sh_count is an int here, while the seller's sh_count below is a string; the two are
         * parsed independently.
         */
        public static class ShSalesruleBean implements Serializable {

            private int sh_count;
            private ShSalesrulesBean sh_salesrules;

            public int getSh_count() {
                return sh_count;
            }

            public ShSalesrulesBean getSh_salesrules() {
                return sh_salesrules;
            }

            /**
             * Both lists hold the same element type, ShInvalidSalesrulesBean; which list an entry
             * came from is the only structural difference, and the valid flag on each entry is
             * separate from that.
             */
            public static class ShSalesrulesBean implements Serializable {

                private List<ShInvalidSalesrulesBean> sh_invalid_salesrules;
                private List<ShInvalidSalesrulesBean> sh_valid_salesrules;

                public List<ShInvalidSalesrulesBean> getSh_invalid_salesrules() {
                    return sh_invalid_salesrules;
                }

                public List<ShInvalidSalesrulesBean> getSh_valid_salesrules() {
                    return sh_valid_salesrules;
                }

                public static class ShInvalidSalesrulesBean implements Serializable {

                    private String sh_id;
                    private String sh_name;
                    /**
                     * check and valid are plain mutable flags with setters; they are false by Java
                     * default when nothing assigns them, and nothing in this class keeps them in
                     * step with which list holds the entry.
                     */
                    private boolean check;
                    private boolean valid;
                    /**
                     * The discount amount and validity time are raw strings.
                     */
                    private String sh_discount_amount;
                    private String sh_validity_time;

                    public String getSh_id() {
                        return sh_id;
                    }

                    public String getSh_name() {
                        return sh_name;
                    }

                    public boolean isCheck() {
                        return check;
                    }

                    public void setCheck(boolean check) {
                        this.check = check;
                    }

                    public boolean isValid() {
                        return valid;
                    }

                    public void setValid(boolean valid) {
                        this.valid = valid;
                    }

                    public String getSh_discount_amount() {
                        return sh_discount_amount;
                    }

                    public String getSh_validity_time() {
                        return sh_validity_time;
                    }
                }
            }
        }

        /**
         * One seller's part of the order: its products, freight, subtotal and store details.
         */
        public static class ShSellersBean implements Serializable {

            /**
             * remark is the only seller field with a setter, so it can be filled in after parsing
             * while the rest stay as received.
             */
            private String remark;
            private String sh_count;
            private ShFreightBean sh_freight;
            private ShPriceBean sh_price;
            private List<ShProductsBean> sh_products;
            private ShSellerBean sh_seller;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSh_count() {
                return sh_count;
            }

            public ShFreightBean getSh_freight() {
                return sh_freight;
            }

            public ShPriceBean getSh_price() {
                return sh_price;
            }

            public List<ShProductsBean> getSh_products() {
                return sh_products;
            }

            public ShSellerBean getSh_seller() {
                return sh_seller;
            }

            /**
             * Per-seller freight: a tip text and a price string.
             */
            public static class ShFreightBean implements Serializable {

                private String sh_tip;
                private String sh_price;

                public String getSh_tip() {
                    return sh_tip;
                }

                public String getSh_price() {
                    return sh_price;
                }
            }

            /**
             * Only the seller's pay price is carried; no other subtotal is part of this type.
             */
            public static class ShPriceBean implements Serializable {

                private String sh_pay_price;

                public String getSh_pay_price() {
                    return sh_pay_price;
                }
            }

            public static class ShProductsBean implements Serializable {

                /**
                 * Quantity, price and the delivery value are strings; nothing here checks that
                 * they are numeric.
                 */
                private String sh_buy_qty;
                private String sh_id;
                private String sh_image;
                private String sh_is_delivery;
                /**
                 * This type resolves to DataBean.ShLabelBean through the enclosing scope, because
                 * ShProductsBean declares no label type of its own.
                 */
                private ShLabelBean sh_label;
                private String sh_name;
                private List<ShPropertyBean> sh_property;
                private String sh_show_price;

                public String getSh_buy_qty() {
                    return sh_buy_qty;
                }

                public String getSh_id() {
                    return sh_id;
                }

                public String getSh_image() {
                    return sh_image;
                }

                public String getSh_is_delivery() {
                    return sh_is_delivery;
                }

                public ShLabelBean getSh_label() {
                    return sh_label;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public List<ShPropertyBean> getSh_property() {
                    return sh_property;
                }

                public String getSh_show_price() {
                    return sh_show_price;
                }

                /**
                 * Each property contributes only an alias name.
                 */
                public static class ShPropertyBean implements Serializable {

                    private String sh_alias_name;

                    public String getSh_alias_name() {
                        return sh_alias_name;
                    }
                }
            }

            public static class ShSellerBean implements Serializable {

                private String sh_store_name;
                /**
                 * A list of strings, so a seller may report several invoice types or none.
                 */
                private List<String> sh_invoice_type;
                private String sh_id;

                public String getSh_store_name() {
                    return sh_store_name;
                }

                public List<String> getSh_invoice_type() {
                    return sh_invoice_type;
                }

                public String getSh_id() {
                    return sh_id;
                }
            }
        }

        /**
         * Label icon data shared by the product entries above; width and height are strings and
         * must be parsed before sizing a view.
         */
        public static class ShLabelBean implements Serializable {

            private String sh_icon;
            private String sh_icon_height;
            private String sh_icon_width;
            private String sh_location;

            public String getSh_icon() {
                return sh_icon;
            }

            public String getSh_icon_height() {
                return sh_icon_height;
            }

            public String getSh_icon_width() {
                return sh_icon_width;
            }

            public String getSh_location() {
                return sh_location;
            }
        }
    }
}
