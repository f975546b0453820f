/*
 * Response bean for a page of reward rows. Its data block holds the rows and a total row count,
 * and each row holds a month, a reward amount and an already amount, all as strings.
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class RewardListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;
        private String sh_total_rows;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShItemsBean {

            /**
             * Both amounts are text, so parse them before comparing or subtracting.
             */
            private String sh_already_price;
            private String sh_month;
            private String sh_reward_price;

            public String getSh_already_price() {
                return sh_already_price;
            }

            public String getSh_month() {
                return sh_month;
            }

            public String getSh_reward_price() {
                return sh_reward_price;
            }
        }
    }
}
