/*
 * Declares the address-management view and its presenter, which list the saved addresses, delete
 * one by id, or make one the default. Only the list result carries data; delete and default
 * outcomes are plain success or failure callbacks with no message.
 */
package com.dralabex.shihanbainian.modules.address.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.address.bean.AddressBean;

public interface ManageAddressContract {

    interface View extends BaseView {
        void getAddressSuccess(AddressBean.DataBean bean);

        void showDeleteSuccess();

        void showDeleteFailed();

        void changeDefaultSuccess();

        void changeDefaultfailed();
    }

    abstract class Presenter extends BasePresenter<ManageAddressContract.View> {
        public abstract void getAddressList();

        public abstract void deleteAddress(String address_id);

        public abstract void setAddressDefault(String address_id);

        @Override
        public void onStart() {
        }
    }
}
