/*
 * Maps a channel's name and the list of its payment modules, of which only the id of each is read.
 */
package com.dralabex.shihanbainian.modules.consumercard.beans;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class ChannelBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_name;
        private List<ShPaymentModuleBean> sh_payment_module;

        public String getSh_name() {
            return sh_name;
        }

        public List<ShPaymentModuleBean> getSh_payment_module() {
            return sh_payment_module;
        }

        /**
         * Other module fields in the response are not mapped, so only the id is kept after
         * parsing.
         */
        public static class ShPaymentModuleBean {

            private String sh_id;

            public String getSh_id() {
                return sh_id;
            }
        }
    }
}
