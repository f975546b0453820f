/*
 * Loads the user's address list and changes the default address for the change-address screen,
 * passing server results to the view. Both requests are subscribed through toSubscribe with
 * ThrowableConsumer handling errors. Their Disposables are collected in mRxManager.
 */
package com.dralabex.shihanbainian.modules.address.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.address.bean.AddressBean;
import com.dralabex.shihanbainian.modules.address.bean.DefaultAddressBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ChangeAddressPresenter extends ChangeAddressContract.Presenter {
    @Override
    public void getAddressList() {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getAddressList(), new Consumer<AddressBean>() {
            @Override
            public void accept(@NonNull AddressBean addressBean) throws Exception {
                // A null response or missing data is dropped without notifying the view, so the
                // view keeps whatever list it already shows.
                if(addressBean!=null&&addressBean.getData()!=null) {
                    mView.getAddressSuccess(addressBean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void setAddressDefault(String address_id) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().setAddressDefault(address_id), new Consumer<DefaultAddressBean>() {
            @Override
            public void accept(@NonNull DefaultAddressBean addressBean) throws Exception {
                // Only a msg of exactly "success" counts as success; the failure callback gets no
                // message text.
                if("success".equals(addressBean.getMsg())) {
                    mView.changeDefaultSuccess();
                }else {
                    mView.changeDefaultfailed();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }


}
