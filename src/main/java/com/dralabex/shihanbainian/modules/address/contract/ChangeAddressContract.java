/*
 * Declares a view for choosing among saved addresses and a presenter that lists them and sets one
 * as the default. Unlike ManageAddressContract it has no delete, and changeDefaultfailed carries
 * no message.
 */
package com.dralabex.shihanbainian.modules.address.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.address.bean.AddressBean;

public interface ChangeAddressContract {

    interface View extends BaseView {
        void getAddressSuccess(AddressBean.DataBean bean);

        void changeDefaultSuccess();

        void changeDefaultfailed();
    }

    abstract class Presenter extends BasePresenter<ChangeAddressContract.View> {
        public abstract void getAddressList();

        public abstract void setAddressDefault(String address_id);

        @Override
        public void onStart() {
        }
    }
}
