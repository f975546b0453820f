/*
 * Response bean whose data block holds a single string, sh_type, read through
 * getData().getSh_type(); it is null until a response fills it.
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

public class DeleteBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sh_type;

        public String getSh_type() {
            return sh_type;
        }
    }
}
