/*
 * Response bean for a page of team members. Its data block holds the member list, a total row
 * count, a rules text and a team share image. Each member holds an avatar URL, mobile number,
 * nickname and partner start time, all kept as strings.
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class TeamBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;
        private String sh_partner_team_share_img;
        private String sh_rule_text;
        private String sh_total_rows;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public String getSh_partner_team_share_img() {
            return sh_partner_team_share_img;
        }

        public String getSh_rule_text() {
            return sh_rule_text;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShItemsBean {

            private String sh_headimgurl;
            /**
             * Mobile number as text, so leading zeros and any separators stay as they were sent.
             */
            private String sh_mobile;
            private String sh_nick_name;
            /**
             * Start time as the server's string; nothing parses it here.
             */
            private String sh_partner_start_at;

            public String getSh_headimgurl() {
                return sh_headimgurl;
            }

            public String getSh_mobile() {
                return sh_mobile;
            }

            public String getSh_nick_name() {
                return sh_nick_name;
            }

            public String getSh_partner_start_at() {
                return sh_partner_start_at;
            }
        }
    }
}
