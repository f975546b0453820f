/*
 * Describes the teams for a product. DataBean holds a number string, a row-count string, a rule
 * URL string and a list of teams. Each team has an id, an end time, an avatar and nick name, a
 * sh_is_myself flag string and a sh_poor_join_num count string, all read-only.
 */
package com.dralabex.shihanbainian.modules.goods.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class ProductTeamBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * sh_number and sh_row_nums are both strings; nothing here converts them or keeps them
         * consistent with the size of the team list.
         */
        private String sh_number;
        private String sh_row_nums;
        private String sh_rule_url;
        private List<ShTeamListBean> sh_team_list;

        public String getSh_number() {
            return sh_number;
        }

        public String getSh_row_nums() {
            return sh_row_nums;
        }

        public String getSh_rule_url() {
            return sh_rule_url;
        }

        public List<ShTeamListBean> getSh_team_list() {
            return sh_team_list;
        }

        public static class ShTeamListBean {

            private String sh_end_at;
            private String sh_headimgurl;
            private String sh_id;
            private String sh_is_myself;
            private String sh_nick_name;
            /**
             * Kept as text, so a caller doing arithmetic with it must parse it first.
             */
            private String sh_poor_join_num;

            public String getSh_end_at() {
                return sh_end_at;
            }

            public String getSh_headimgurl() {
                return sh_headimgurl;
            }

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_is_myself() {
                return sh_is_myself;
            }

            public String getSh_nick_name() {
                return sh_nick_name;
            }

            public String getSh_poor_join_num() {
                return sh_poor_join_num;
            }
        }
    }
}
