/*
 * Declares the new-address screen's view callbacks and the presenter methods that feed them.
 * Region lists arrive as AddressListBean data, and add results arrive either as AddResultBean data
 * or as a failure message.
 */
package com.dralabex.shihanbainian.modules.address.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.address.bean.AddResultBean;
import com.dralabex.shihanbainian.modules.address.bean.AddressListBean;

public interface AddNewAddressContract {

    interface View extends BaseView {
        void getAddressList(AddressListBean.DataBean DataBean);

        void addAddressSuccess(AddResultBean.DataBean bean);

        void addAddressFailed(String ms);
    }

    abstract class Presenter extends BasePresenter<AddNewAddressContract.View> {
        public abstract void addNewAddress(String sh_full_name, String sh_mobile, String sh_region_id, String sh_area_id, String sh_address);

        public abstract void getRegionList(String regionId);

        /**
         * Does nothing, so starting the presenter sends no request; the view must call the loaders
         * itself.
         */
        @Override
        public void onStart() {
        }
    }
}
