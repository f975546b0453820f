/*
 * Response bean whose data block holds one message body, sh_content, as a string that stays null
 * until a response fills it.
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

public class MessageDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_content;

        public String getSh_content() {
            return sh_content;
        }
    }
}
