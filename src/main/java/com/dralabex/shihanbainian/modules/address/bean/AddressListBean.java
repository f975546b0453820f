/*
 * Region list used by getRegionList: each sh_items entry is one region with only an id and a name
 * and no grade, so the caller must know which level it asked for.
 */
package com.dralabex.shihanbainian.modules.address.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class AddressListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public static class ShItemsBean {

            private String sh_id;
            private String sh_name;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }
        }
    }
}
