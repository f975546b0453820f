/*
 * Holds a single DataBean with no fields; callers can only test getData() for null.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class PreferentialBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
