/*
 * Holds one page of the after-sale list response: the outer bean adds a data field to BaseBean,
 * and that data holds a total row count and a list of items. Each item carries one product
 * summary, and each product carries a list of attribute pairs. Every level is a static nested
 * class with plain getters and setters and no checks, so any object field that was never set reads
 * back as null. AfterSaleListPresenter passes the DataBean to the view only when the response code
 * is "0".
 */
package com.dralabex.shihanbainian.modules.aftersale.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class AfterSaleListBean extends BaseBean {

    /**
     * AfterSaleListPresenter passes this straight to the view without a null check, so the view
     * may receive null here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results. sh_total_rows is the overall count held as text, so comparing it with
     * sh_items.size() needs parsing first, and Integer.parseInt throws on a null or non-numeric
     * value.
     */
    public static class DataBean {

        private String sh_total_rows;//总条数
        private List<ShItemsBean> sh_items;

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public void setSh_total_rows(String sh_total_rows) {
            this.sh_total_rows = sh_total_rows;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that changes it changes the list
         * for every other holder of this bean.
         */
        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public void setSh_items(List<ShItemsBean> sh_items) {
            this.sh_items = sh_items;
        }

        /**
         * One after-sale record. sh_amount is kept as text. sh_refund_type and sh_status each sit
         * beside a matching _label field; the raw value and its label are set independently, and
         * nothing here keeps them consistent.
         */
        public static class ShItemsBean {

            /**
             * Holds a single product per record, not a list.
             */
            private ShProductBean sh_product;
            private String sh_amount;
            private String sh_id;
            private String sh_refund_no;
            private String sh_refund_type;
            private String sh_refund_type_label;
            private String sh_status;
            private String sh_status_label;

            public ShProductBean getSh_product() {
                return sh_product;
            }

            public void setSh_product(ShProductBean sh_product) {
                this.sh_product = sh_product;
            }

            public String getSh_amount() {
                return sh_amount;
            }

            public void setSh_amount(String sh_amount) {
                this.sh_amount = sh_amount;
            }

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_refund_no() {
                return sh_refund_no;
            }

            public void setSh_refund_no(String sh_refund_no) {
                this.sh_refund_no = sh_refund_no;
            }

            public String getSh_refund_type() {
                return sh_refund_type;
            }

            public void setSh_refund_type(String sh_refund_type) {
                this.sh_refund_type = sh_refund_type;
            }

            public String getSh_refund_type_label() {
                return sh_refund_type_label;
            }

            public void setSh_refund_type_label(String sh_refund_type_label) {
                this.sh_refund_type_label = sh_refund_type_label;
            }

            public String getSh_status() {
                return sh_status;
            }

            public void setSh_status(String sh_status) {
                this.sh_status = sh_status;
            }

            public String getSh_status_label() {
                return sh_status_label;
            }

            public void setSh_status_label(String sh_status_label) {
                this.sh_status_label = sh_status_label;
            }

            /**
             * Product summary for the record. Price and ordered quantity are Strings here, unlike
             * the int quantity in ReturnGoodsBean, so arithmetic on them needs parsing first.
             */
            public static class ShProductBean {

                private String sh_id;
                private String sh_image;
                private String sh_name;
                private String sh_price;
                private String sh_product_id;
                private String sh_qty_ordered;
                /**
                 * This list is null until set, which is not the same as an empty list, so loops
                 * over it should guard against null.
                 */
                private List<ShPropertyBean> sh_property;

                public String getSh_id() {
                    return sh_id;
                }

                public void setSh_id(String sh_id) {
                    this.sh_id = sh_id;
                }

                public String getSh_image() {
                    return sh_image;
                }

                public void setSh_image(String sh_image) {
                    this.sh_image = sh_image;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public void setSh_name(String sh_name) {
                    this.sh_name = sh_name;
                }

                public String getSh_price() {
                    return sh_price;
                }

                public void setSh_price(String sh_price) {
                    this.sh_price = sh_price;
                }

                public String getSh_product_id() {
                    return sh_product_id;
                }

                public void setSh_product_id(String sh_product_id) {
                    this.sh_product_id = sh_product_id;
                }

                public String getSh_qty_ordered() {
                    return sh_qty_ordered;
                }

                public void setSh_qty_ordered(String sh_qty_ordered) {
                    this.sh_qty_ordered = sh_qty_ordered;
                }

                public List<ShPropertyBean> getSh_property() {
                    return sh_property;
                }

                public void setSh_property(List<ShPropertyBean> sh_property) {
                    this.sh_property = sh_property;
                }

                /**
                 * One attribute entry that pairs sh_attribute_label with sh_alias_name; both are
                 * plain Strings.
                 */
                public static class ShPropertyBean {
                    private String sh_alias_name;
                    private String sh_attribute_label;

                    public String getSh_alias_name() {
                        return sh_alias_name;
                    }

                    public void setSh_alias_name(String sh_alias_name) {
                        this.sh_alias_name = sh_alias_name;
                    }

                    public String getSh_attribute_label() {
                        return sh_attribute_label;
                    }

                    public void setSh_attribute_label(String sh_attribute_label) {
                        this.sh_attribute_label = sh_attribute_label;
                    }
                }
            }
        }
    }
}
