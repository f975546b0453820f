/*
 * Runs the two "Me" page requests through RetrofitUtil; each subscription joins mRxManager, and
 * errors go to ThrowableConsumer. A response reaches the view only when the response and its data
 * are both non-null, so an empty reply leaves the page as it was.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.personal.beans.CustomerBean;
import com.dralabex.shihanbainian.modules.personal.beans.CustomerOrderInfo;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads the customer's profile and the counts shown on the "Me" page.
 */
public class PersonalPresenter extends PersonalContract.Presenter {
    @Override
    public void getCustomerInfo(String userId, String token) {
        // Unix time in seconds
        long time = System.currentTimeMillis() / 1000;
        // The request carries Config.DEVICE_TOKEN, the token and the time, and userId is not sent.
        // Integer division drops the milliseconds from the time; for example, 1,234,567,890 ms
        // becomes "1234567".
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCustomerInfo(Config.DEVICE_TOKEN, token, String.valueOf(time)),
                new Consumer<CustomerBean>() {
                    @Override
                    public void accept(@NonNull CustomerBean customerBean) throws Exception {
                        if (customerBean != null && customerBean.getData() != null) {
                            mView.showCustomerInfo(customerBean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void customerOrderInfo() {
        // No customer id or token is passed from here.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().customerOrderInfo(),
                new Consumer<CustomerOrderInfo>() {
                    @Override
                    public void accept(@NonNull CustomerOrderInfo info) throws Exception {
                        if (info != null && info.getData() != null) {
                            mView.showCustomerOrderInfo(info.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
