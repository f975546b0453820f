/*
 * Backs the address management screen by fetching the address list, deleting an address and
 * setting one as default. Each action is a RetrofitUtil request whose outcome is passed to the
 * view. Requests run through toSubscribe with ThrowableConsumer for errors, and every Disposable
 * goes into mRxManager. Delete and set-default only report success or failure; neither reloads the
 * list itself.
 */
package com.dralabex.shihanbainian.modules.address.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.address.bean.AddressBean;
import com.dralabex.shihanbainian.modules.address.bean.DefaultAddressBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ManageAddressPresenter extends ManageAddressContract.Presenter {


    @Override
    public void getAddressList() {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getAddressList(), new Consumer<AddressBean>() {
            @Override
            public void accept(@NonNull AddressBean addressBean) throws Exception {
                // A null response or null data is ignored, leaving the view untouched.
                if(addressBean!=null&&addressBean.getData()!=null) {
                    mView.getAddressSuccess(addressBean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void deleteAddress(String address_id) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().deleteAddress(address_id), new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean addressBean) throws Exception {
                // The msg string is compared with "success"; anything else, including a null msg,
                // reports a failed delete.
                if ("success".equals(addressBean.getMsg())) {
                    mView.showDeleteSuccess();
                } else {
                    mView.showDeleteFailed();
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
                // Uses the same success test as delete; the view gets no server message on
                // failure.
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
