/*
 * Fetches shipment tracking data for a tracking number and passes it to the view. The two methods
 * follow the same path. Each one subscribes to a single request through toSubscribe and forwards
 * the data only when the response code is "0". Errors go to a ThrowableConsumer, and the
 * Disposable is registered with mRxManager so it is released together with the presenter.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.aftersale.bean.LogistBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LogistPresenter extends LogistContract.Presenter {
    @Override
    public void getLogistList(String track_no) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getLogistList(track_no),
                new Consumer<LogistBean>() {
                    @Override
                    public void accept(@NonNull LogistBean logistBean) throws Exception {
                        // Any code other than "0" stops here, and the view receives no callback at
                        // all.
                        if ("0".equals(logistBean.getCode())) {
                            mView.showLogist(logistBean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void getRefoundTrack(String track_no) {
        // Works the same way as getLogistList, but sends the refund tracking request and delivers
        // the result to showRefundLogist.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().trackRefund(track_no),
                new Consumer<LogistBean>() {
                    @Override
                    public void accept(@NonNull LogistBean logistBean) throws Exception {
                        if ("0".equals(logistBean.getCode())) {
                            mView.showRefundLogist(logistBean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
