/*
 * Holds a list of saved addresses: data wraps sh_items, and each item describes one address with
 * recipient name, phone, province, city, area names, area id and default flag, all as strings. The
 * manage and change-address views receive the data part through getAddressSuccess.
 */
package com.dralabex.shihanbainian.modules.address.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AddressBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShItemsBean> sh_items;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        /**
         * Serializable, so a single address can be passed on through Java serialization; the
         * enclosing beans are not Serializable, so only single items can travel that way.
         */
        public static class ShItemsBean implements Serializable {

            private String sh_address;
            private String sh_area;
            private String sh_area_id;
            private String sh_city;
            private String sh_full_name;
            private String sh_id;
            /**
             * Kept as a string, so compare it as text.
             */
            private String sh_is_default;
            private String sh_mobile;
            private String sh_province;

            public String getSh_address() {
                return sh_address;
            }

            public String getSh_area() {
                return sh_area;
            }

            public String getSh_area_id() {
                return sh_area_id;
            }

            public String getSh_city() {
                return sh_city;
            }

            public String getSh_full_name() {
                return sh_full_name;
            }

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_is_default() {
                return sh_is_default;
            }

            /**
             * The only setter in these beans, so the default flag is the one field a caller can
             * change after the object is filled.
             */
            public void setSh_is_default(String sh_is_default) {
                this.sh_is_default = sh_is_default;
            }

            public String getSh_mobile() {
                return sh_mobile;
            }

            public String getSh_province() {
                return sh_province;
            }
        }
    }
}
