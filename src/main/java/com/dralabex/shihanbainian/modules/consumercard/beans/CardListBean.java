/*
 * Maps a page of consumer cards as a data object holding the items. Each item has an amount,
 * channel name, code number, seller logo, status with its label, and a trade number, all as
 * strings with getters only.
 */
package com.dralabex.shihanbainian.modules.consumercard.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class CardListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public static class ShItemsBean {

            private String sh_amount;
            private String sh_channel_name;
            private String sh_code_num;
            private String sh_seller_logo;
            private String sh_status;
            private String sh_status_label;
            /**
             * Same field name as in TradeNoBean, so a number from either response is a plain
             * string to compare.
             */
            private String sh_trade_no;

            public String getSh_amount() {
                return sh_amount;
            }

            public String getSh_channel_name() {
                return sh_channel_name;
            }

            public String getSh_code_num() {
                return sh_code_num;
            }

            public String getSh_seller_logo() {
                return sh_seller_logo;
            }

            public String getSh_status() {
                return sh_status;
            }

            public String getSh_status_label() {
                return sh_status_label;
            }

            public String getSh_trade_no() {
                return sh_trade_no;
            }
        }
    }
}
