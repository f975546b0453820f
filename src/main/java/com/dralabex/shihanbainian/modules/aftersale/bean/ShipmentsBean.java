/*
 * Parses the courier list response: a data list whose entries carry only a display name, which
 * ShipmentDialog shows and returns.
 */
package com.dralabex.shihanbainian.modules.aftersale.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class ShipmentsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String sh_name;

        public String getSh_name() {
            return sh_name;
        }
    }
}
