/*
 * Each method builds its request, subscribes to the RetrofitUtil call through toSubscribe and
 * routes the parsed reply to mView. Each Disposable is kept in mRxManager. Errors raised by a
 * request go to ThrowableConsumer and not to the view, so the view hears of failure only when a
 * reply arrives.
 */
package com.dralabex.shihanbainian.modules.address.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.address.bean.AddressListBean;
import com.dralabex.shihanbainian.modules.address.bean.UpdateAddressBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Saves an edited address and loads region lists for the address form.
 */
public class EditAddressPresenter extends EditAddressContract.Presenter {
    @Override
    public void updateAddress(String id, String a_id, String address, String aDefault, String full_name, String mobile) {
        // Same field names as add_address, plus the id of the address being edited
        Map<String, String> params = new HashMap<>();
        // A HashMap keeps no field order, and a null argument is stored as a null value.
        params.put("id", id);
        params.put("a_id", a_id);
        params.put("address", address);
        params.put("default", aDefault);
        params.put("full_name", full_name);
        params.put("mobile", mobile);
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().updateAddress(params), new Consumer<UpdateAddressBean>() {
            @Override
            public void accept(@NonNull UpdateAddressBean bean) throws Exception {
                // Only a msg of exactly "success" counts as saved; any other text, including null,
                // is handed to addAddressFailed unchanged.
                if ("success".equals(bean.getMsg())) {
                    mView.audateAddressSuccess(bean.getData());
                } else {
                    mView.addAddressFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        // Kept in mRxManager alongside the presenter's other subscriptions.
        mRxManager.add(disposable);
    }

    @Override
    public void getRegionList(String regionId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRegionList(regionId), new Consumer<AddressListBean>() {
            @Override
            public void accept(@NonNull AddressListBean bean) throws Exception {
                // A missing bean or data part is dropped, and the view then gets no callback at
                // all.
                if (bean != null && bean.getData() != null) {
                    mView.getAddressList(bean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
