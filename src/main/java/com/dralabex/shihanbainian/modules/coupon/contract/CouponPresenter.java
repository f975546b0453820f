/*
 * Routes three coupon endpoints into one result path. Each public method builds its request and
 * passes it to load, which subscribes, checks the response code and reports to the view. A code
 * other than "0" and a thrown error both end in loadFailed, and every subscription is registered
 * with mRxManager.
 */
package com.dralabex.shihanbainian.modules.coupon.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.coupon.beans.CouponBean;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads the three coupon lists. The fragment shows one list at a time, so all three answer
 * through onListSuccess.
 */
public class CouponPresenter extends CouponContract.Presenter {
    @Override
    public void getNouseSalesruleList(String page, String pageSize) {
        load(RetrofitUtil.getInstance().getNouseSalesruleList(page, pageSize));
    }

    @Override
    public void getUseSalesruleList(String page, String pageSize) {
        load(RetrofitUtil.getInstance().getUseSalesruleList(page, pageSize));
    }

    @Override
    public void getFailureSalesruleList(String page, String pageSize) {
        load(RetrofitUtil.getInstance().getFailureSalesruleList(page, pageSize));
    }

    /**
     * Shared by all three lists. The result carries no tag, so the caller must remember which list
     * it asked for.
     */
    private void load(Observable<CouponBean> observable) {
        Disposable disposable = toSubscribe(observable, new Consumer<CouponBean>() {
            @Override
            public void accept(@NonNull CouponBean bean) throws Exception {
                // The literal comes first, so a null code counts as a failure instead of throwing.
                if ("0".equals(bean.getCode())) {
                    mView.onListSuccess(bean.getData());
                } else {
                    mView.loadFailed();
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The base handling runs first, and only then is the view told.
                super.accept(throwable);
                mView.loadFailed();
            }
        });
        // Registered together with the presenter's other subscriptions.
        mRxManager.add(disposable);
    }
}
