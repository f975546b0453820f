/*
 * Declares the edit-address view and its presenter. EditAddressPresenter implements it, sending
 * saved results to audateAddressSuccess, failure messages to addAddressFailed and region lists to
 * getAddressList.
 */
package com.dralabex.shihanbainian.modules.address.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.address.bean.AddressListBean;
import com.dralabex.shihanbainian.modules.address.bean.UpdateAddressBean;

public interface EditAddressContract {

    interface View extends BaseView {
        void addAddressFailed(String message);

        void audateAddressSuccess(UpdateAddressBean.DataBean bean);

        void getAddressList(AddressListBean.DataBean bean);
    }

    abstract class Presenter extends BasePresenter<EditAddressContract.View> {
        /**
         * Each value is sent as a form field with the same name, except aDefault, which is sent as
         * "default".
         */
        public abstract void updateAddress(String id, String a_id, String address, String aDefault, String full_name, String mobile);

        public abstract void getRegionList(String regionId);

        @Override
        public void onStart() {
        }
    }
}
