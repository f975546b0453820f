/*
 * Standalone response shape with its own int code, an ArgsBean holding one String and a DataBean
 * without fields; it does not extend BaseBean.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

public class SearchVideoBean {

    private ArgsBean args;
    /**
     * An int, so an unassigned code reads as 0 rather than null.
     */
    private int code;
    private DataBean data;

    public ArgsBean getArgs() {
        return args;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class ArgsBean {

        private String is_partner;

        public String getIs_partner() {
            return is_partner;
        }
    }

    public static class DataBean {
    }
}
