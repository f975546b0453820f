/*
 * Response bean for the promotion topic list. Its data block holds only the items and, unlike the
 * other list beans in this package, has no total row count. Each item holds a name, subtitle,
 * share image, a target and a target value.
 */
package com.dralabex.shihanbainian.modules.partner.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class SubBean extends BaseBean {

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

            private String sh_name;
            private String sh_share_image;
            private String sh_subname;
            /**
             * SubListAdapter binds neither this field nor sh_target_val, so they are left for
             * other code to read from the item.
             */
            private String sh_target;
            private String sh_target_val;

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_share_image() {
                return sh_share_image;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            public String getSh_target() {
                return sh_target;
            }

            public String getSh_target_val() {
                return sh_target_val;
            }
        }
    }
}
