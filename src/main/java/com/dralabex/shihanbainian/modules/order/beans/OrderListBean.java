/*
 * Read-only shape of an order-list response: data wraps sh_data, a list of entries. Each entry has
 * a button bean, an order bean, a trade bean, an order type and a product count. A trade bean
 * nests its own list of orders, each with a seller and products, so the same kind of information
 * appears at two depths under different type names. Only getters exist, so any field may be null,
 * and amounts and flags stay strings for callers to parse or compare with equals.
 */
package com.dralabex.shihanbainian.modules.order.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class OrderListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * getSh_data returns this list itself and may return null, so list adapters check it
         * before use.
         */
        private List<ShDataBean> sh_data;

        public List<ShDataBean> getSh_data() {
            return sh_data;
        }

        public static class ShDataBean {

            /**
             * Each entry holds both sh_order and sh_trade, and nothing in this class says which
             * one is filled. Code rendering an entry therefore checks each for null, and
             * sh_order_type is a string to compare as text.
             */
            private ShButtonBean sh_button;
            private ShOrderBean sh_order;
            private String sh_order_type;
            private String sh_product_num;
            private ShTradeBean sh_trade;

            public ShButtonBean getSh_button() {
                return sh_button;
            }

            public ShOrderBean getSh_order() {
                return sh_order;
            }

            public String getSh_order_type() {
                return sh_order_type;
            }

            public String getSh_product_num() {
                return sh_product_num;
            }

            public ShTradeBean getSh_trade() {
                return sh_trade;
            }

            /**
             * Six button fields, all strings rather than booleans, so whether a button shows
             * depends on how the caller reads each value; nothing here converts them.
             */
            public static class ShButtonBean {

                private String sh_cancel_btn;
                private String sh_delete_btn;
                private String sh_trade_btn;
                private String sh_payment_btn;
                private String sh_confirm_btn;
                private String sh_review_btn;

                public String getSh_cancel_btn() {
                    return sh_cancel_btn;
                }

                public String getSh_delete_btn() {
                    return sh_delete_btn;
                }

                public String getSh_trade_btn() {
                    return sh_trade_btn;
                }

                public String getSh_payment_btn() {
                    return sh_payment_btn;
                }

                public String getSh_confirm_btn() {
                    return sh_confirm_btn;
                }

                public String getSh_review_btn() {
                    return sh_review_btn;
                }
            }

            /**
             * One order: number, status label, amounts, seller and products, plus sh_id and
             * sh_trade_id as strings. Amounts are named *_amount here but *_total in ShTradeBean.
             */
            public static class ShOrderBean {

                private String sh_order_no;
                private String sh_status_label;
                private String sh_subtotal;
                private String sh_discount_amount;
                private String sh_shipping_amount;
                /**
                 * Typed as the ShSellerBean nested in ShOrderBean, not the one inside
                 * ShOrdersBean, though both hold only sh_store_name.
                 */
                private ShSellerBean sh_seller;
                private List<ShProductsBean> sh_products;
                private String sh_id;
                private String sh_trade_id;

                public String getSh_order_no() {
                    return sh_order_no;
                }

                public String getSh_status_label() {
                    return sh_status_label;
                }

                public String getSh_subtotal() {
                    return sh_subtotal;
                }

                public String getSh_discount_amount() {
                    return sh_discount_amount;
                }

                public String getSh_shipping_amount() {
                    return sh_shipping_amount;
                }

                public ShSellerBean getSh_seller() {
                    return sh_seller;
                }

                public List<ShProductsBean> getSh_products() {
                    return sh_products;
                }

                public String getSh_id() {
                    return sh_id;
                }

                public String getSh_trade_id() {
                    return sh_trade_id;
                }

                /**
                 * Store name only; unlike OrderDetailBean's seller it has no sh_id.
                 */
                public static class ShSellerBean {

                    private String sh_store_name;

                    public String getSh_store_name() {
                        return sh_store_name;
                    }
                }

                /**
                 * Same fields as ShProductsBeanX under ShTradeBean but a separate type, so a view
                 * binder written for one does not accept the other without a conversion.
                 */
                public static class ShProductsBean {

                    private String sh_aftersale_status;
                    /**
                     * Status text uses the _label suffix here, where OrderDetailBean uses _desc;
                     * the detail's ids and refund value are absent.
                     */
                    private String sh_aftersale_status_label;
                    private String sh_buy_qty;
                    private String sh_image;
                    private String sh_name;
                    private String sh_price;
                    private List<ShPropertyBean> sh_property;

                    public String getSh_aftersale_status() {
                        return sh_aftersale_status;
                    }

                    public String getSh_aftersale_status_label() {
                        return sh_aftersale_status_label;
                    }

                    public String getSh_buy_qty() {
                        return sh_buy_qty;
                    }

                    public String getSh_image() {
                        return sh_image;
                    }

                    public String getSh_name() {
                        return sh_name;
                    }

                    public String getSh_price() {
                        return sh_price;
                    }

                    public List<ShPropertyBean> getSh_property() {
                        return sh_property;
                    }

                    /**
                     * Holds a single alias string; a product's property list is a list of these.
                     */
                    public static class ShPropertyBean {

                        private String sh_alias_name;

                        public String getSh_alias_name() {
                            return sh_alias_name;
                        }
                    }
                }
            }

            /**
             * Its sh_orders list holds each nested order's id, number, seller and products, while
             * the trade itself carries its own number, status label and totals.
             */
            public static class ShTradeBean {

                private String sh_trade_no;
                private String sh_status_label;
                private String sh_subtotal;
                /**
                 * getSh_orders returns this list itself and may be null; each element is a
                 * separate order under the same trade.
                 */
                private List<ShOrdersBean> sh_orders;
                /**
                 * Totals are strings named *_total, where ShOrderBean uses *_amount; nothing here
                 * checks that they equal the sums over sh_orders.
                 */
                private String sh_discount_total;
                private String sh_shipping_total;

                public String getSh_trade_no() {
                    return sh_trade_no;
                }

                public String getSh_status_label() {
                    return sh_status_label;
                }

                public String getSh_subtotal() {
                    return sh_subtotal;
                }

                public List<ShOrdersBean> getSh_orders() {
                    return sh_orders;
                }

                public String getSh_discount_total() {
                    return sh_discount_total;
                }

                public String getSh_shipping_total() {
                    return sh_shipping_total;
                }

                /**
                 * Lacks the status label and amounts of ShOrderBean, so a nested order carries
                 * only id, number, seller and products.
                 */
                public static class ShOrdersBean {

                    private String sh_id;
                    private String sh_order_no;
                    private List<ShProductsBeanX> sh_products;
                    private ShSellerBean sh_seller;

                    public String getSh_id() {
                        return sh_id;
                    }

                    public String getSh_order_no() {
                        return sh_order_no;
                    }

                    public List<ShProductsBeanX> getSh_products() {
                        return sh_products;
                    }

                    public ShSellerBean getSh_seller() {
                        return sh_seller;
                    }

                    /**
                     * Fields match ShOrderBean.ShProductsBean one for one; only the type differs.
                     */
                    public static class ShProductsBeanX {

                        private String sh_aftersale_status;
                        private String sh_aftersale_status_label;
                        private String sh_buy_qty;
                        private String sh_image;
                        private String sh_name;
                        private String sh_price;
                        private List<ShPropertyBeanX> sh_property;

                        public String getSh_aftersale_status() {
                            return sh_aftersale_status;
                        }

                        public String getSh_aftersale_status_label() {
                            return sh_aftersale_status_label;
                        }

                        public String getSh_buy_qty() {
                            return sh_buy_qty;
                        }

                        public String getSh_image() {
                            return sh_image;
                        }

                        public String getSh_name() {
                            return sh_name;
                        }

                        public String getSh_price() {
                            return sh_price;
                        }

                        public List<ShPropertyBeanX> getSh_property() {
                            return sh_property;
                        }

                        /**
                         * Separate from ShOrderBean's ShPropertyBean, so property lists from the
                         * two paths have different element types.
                         */
                        public static class ShPropertyBeanX {

                            private String sh_alias_name;

                            public String getSh_alias_name() {
                                return sh_alias_name;
                            }
                        }
                    }

                    /**
                     * Same shape as ShOrderBean.ShSellerBean but nested here, so a seller from a
                     * trade's order and one from a plain order are different Java types.
                     */
                    public static class ShSellerBean {

                        private String sh_store_name;

                        public String getSh_store_name() {
                            return sh_store_name;
                        }
                    }
                }
            }
        }
    }
}
