/*
 * Holds parsed cart data: ads, recommended products, off-sale entries and the per-seller product
 * lists. Sellers and products carry a mutable check flag and products a settable buy quantity, so
 * selection and quantity edits are stored on these objects directly. Unlike the confirmation
 * beans, none of these types implement Serializable.
 */
package com.dralabex.shihanbainian.modules.shopcart.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class ShopCartBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each list getter returns the stored list itself, which stays null unless assigned.
     */
    public static class DataBean {

        private List<ShAdvBean> sh_adv;
        private List<ShRemProductsBean> sh_rem_products;
        /**
         * The element type ShSaleOffBean is declared on ShopCartBean itself, not inside DataBean;
         * it resolves through the enclosing class and is referenced elsewhere as
         * ShopCartBean.ShSaleOffBean.
         */
        private List<ShSaleOffBean> sh_sale_off;
        private List<ShSellersBean> sh_sellers;

        public List<ShAdvBean> getSh_adv() {
            return sh_adv;
        }

        public List<ShRemProductsBean> getSh_rem_products() {
            return sh_rem_products;
        }

        public List<ShSaleOffBean> getSh_sale_off() {
            return sh_sale_off;
        }

        public List<ShSellersBean> getSh_sellers() {
            return sh_sellers;
        }

        /**
         * An ad entry: image, a target kind and id, a name, and share image and description
         * strings.
         */
        public static class ShAdvBean {

            private String sh_image;
            private String sh_target;
            private String sh_target_id;
            private String sh_share_image;
            private String sh_name;
            private String sh_share_desc;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_target() {
                return sh_target;
            }

            public String getSh_target_id() {
                return sh_target_id;
            }

            public String getSh_share_image() {
                return sh_share_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_share_desc() {
                return sh_share_desc;
            }
        }

        /**
         * A recommended product; stock, new flag, prices and commission are all strings, so flags
         * compare as text and prices need parsing.
         */
        public static class ShRemProductsBean {

            private String sh_id;
            private String sh_image;
            private String sh_in_stock;
            private String sh_is_new;
            private ShLabelBean sh_label;
            private String sh_line_price;
            /**
             * The display name is kept apart from a subname, and the shown price apart from a line
             * price.
             */
            private String sh_name;
            private String sh_partner_commission;
            private String sh_show_price;
            private String sh_subname;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_in_stock() {
                return sh_in_stock;
            }

            public String getSh_is_new() {
                return sh_is_new;
            }

            public ShLabelBean getSh_label() {
                return sh_label;
            }

            public String getSh_line_price() {
                return sh_line_price;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_partner_commission() {
                return sh_partner_commission;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            /**
             * This ShLabelBean is separate from the one nested under ShProductsBean, although both
             * have the same four fields; the two types are not interchangeable.
             */
            public static class ShLabelBean {

                private String sh_icon_height;
                private String sh_icon_width;
                private String sh_icon;
                private String sh_location;

                public String getSh_icon_height() {
                    return sh_icon_height;
                }

                public String getSh_icon_width() {
                    return sh_icon_width;
                }

                public String getSh_icon() {
                    return sh_icon;
                }

                public String getSh_location() {
                    return sh_location;
                }
            }
        }

        /**
         * A seller's group of cart products; its check flag is stored independently of its
         * products' flags, so keeping the two in step is up to the code that sets them.
         */
        public static class ShSellersBean {

            private List<ShProductsBean> sh_products;
            private ShSellerBean sh_seller;
            /**
             * Defaults to false until setCheck is called; setting it does not touch the products.
             */
            private boolean check;

            public List<ShProductsBean> getSh_products() {
                return sh_products;
            }

            public ShSellerBean getSh_seller() {
                return sh_seller;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public static class ShProductsBean {

                private String sh_buy_qty;
                private String sh_error_tips;
                /**
                 * sh_id and sh_product_main_id are distinct ids on the same line; nothing here
                 * relates them.
                 */
                private String sh_id;
                private String sh_image;
                private ShLabelBean sh_label;
                private String sh_name;
                private String sh_product_main_id;
                private List<ShPropertyBean> sh_property;
                private String sh_show_price;
                /**
                 * Stock and quantity are both strings, so comparing them needs parsing.
                 */
                private String sh_stock;
                /**
                 * Selection state for this line, false by Java default until setCheck is called.
                 */
                private boolean check;

                public String getSh_buy_qty() {
                    return sh_buy_qty;
                }

                /**
                 * The only writable field besides check; quantity changes are stored back onto
                 * this object as text.
                 */
                public void setSh_buy_qty(String sh_buy_qty) {
                    this.sh_buy_qty = sh_buy_qty;
                }

                public String getSh_error_tips() {
                    return sh_error_tips;
                }

                public String getSh_id() {
                    return sh_id;
                }

                public String getSh_image() {
                    return sh_image;
                }

                public ShLabelBean getSh_label() {
                    return sh_label;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public String getSh_product_main_id() {
                    return sh_product_main_id;
                }

                public List<ShPropertyBean> getSh_property() {
                    return sh_property;
                }

                public String getSh_show_price() {
                    return sh_show_price;
                }

                public String getSh_stock() {
                    return sh_stock;
                }

                public boolean isCheck() {
                    return check;
                }

                /**
                 * Setting a line's check does not change its seller's check.
                 */
                public void setCheck(boolean check) {
                    this.check = check;
                }

                /**
                 * Label icon fields for a cart line; the sizes are strings.
                 */
                public static class ShLabelBean {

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

                /**
                 * Each property contributes only an alias name.
                 */
                public static class ShPropertyBean {

                    private String sh_alias_name;

                    public String getSh_alias_name() {
                        return sh_alias_name;
                    }
                }
            }

            public static class ShSellerBean {

                private String sh_store_name;
                /**
                 * Seller id alongside the store name; products are tied to their seller only
                 * through this nesting.
                 */
                private String sh_id;

                public String getSh_store_name() {
                    return sh_store_name;
                }

                public String getSh_id() {
                    return sh_id;
                }
            }
        }
    }

    /**
     * Off-sale entry with only an id, a name and an image; the name and image are what
     * NoScrollListAdapter shows.
     */
    public static class ShSaleOffBean {

        private String sh_id;
        private String sh_name;
        private String sh_image;

        public String getSh_id() {
            return sh_id;
        }

        public String getSh_name() {
            return sh_name;
        }

        public String getSh_image() {
            return sh_image;
        }
    }
}
