/*
 * Response bean whose data block holds seven strings: app id, nonce string, package, partner id,
 * prepay id, signature and timestamp. These are the values a WeChat Pay app request is built from,
 * and nothing in this class derives or checks any of them.
 */
package com.dralabex.shihanbainian.modules.order.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class WxPayInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_appid;
        private String sh_noncestr;
        private String sh_package;
        private String sh_partnerid;
        private String sh_prepayid;
        /**
         * The signature arrives with the other fields and is not recomputed here.
         */
        private String sh_sign;
        /**
         * Timestamp kept as a string, not as a number.
         */
        private String sh_timestamp;

        public String getSh_appid() {
            return sh_appid;
        }

        public String getSh_noncestr() {
            return sh_noncestr;
        }

        public String getSh_package() {
            return sh_package;
        }

        public String getSh_partnerid() {
            return sh_partnerid;
        }

        public String getSh_prepayid() {
            return sh_prepayid;
        }

        public String getSh_sign() {
            return sh_sign;
        }

        public String getSh_timestamp() {
            return sh_timestamp;
        }
    }
}
