/*
 * Update-address response; EditAddressPresenter judges success from getMsg, because data holds no
 * fields.
 */
package com.dralabex.shihanbainian.modules.address.bean;

import com.dralabex.shihanbainian.base.BaseBean;

public class UpdateAddressBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
