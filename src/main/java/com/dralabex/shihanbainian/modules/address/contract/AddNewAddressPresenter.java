/*
 * Sends the add-address form and region lookups to the server through RetrofitUtil and forwards
 * the results to the view. Each call subscribes through toSubscribe with a success consumer and a
 * ThrowableConsumer for errors. The Disposable is stored in mRxManager with the presenter's other
 * subscriptions.
 */
package com.dralabex.shihanbainian.modules.address.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.address.bean.AddResultBean;
import com.dralabex.shihanbainian.modules.address.bean.AddressListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AddNewAddressPresenter extends AddNewAddressContract.Presenter {
    @Override
    public void addNewAddress(String sh_full_name, String sh_mobile, String sh_region_id, String sh_area_id, String sh_address) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().addAddress(sh_full_name, sh_mobile, sh_region_id, sh_area_id, sh_address), new Consumer<AddResultBean>() {
            @Override
            public void accept(@NonNull AddResultBean addResultBean) throws Exception {
                // Success means the msg text equals "success". Any other msg, null included, is
                // passed to addAddressFailed unchanged.
                if ("success".equals(addResultBean.getMsg())) {
                    mView.addAddressSuccess(addResultBean.getData());
                } else {
                    mView.addAddressFailed(addResultBean.getMsg());
                }

            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void getRegionList(String regionId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRegionList(regionId), new Consumer<AddressListBean>() {
            @Override
            public void accept(@NonNull AddressListBean bean) throws Exception {
                // A null response or null data produces no view call, so the view receives nothing
                // for that region.
                if (bean != null && bean.getData() != null) {
                    mView.getAddressList(bean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

}
