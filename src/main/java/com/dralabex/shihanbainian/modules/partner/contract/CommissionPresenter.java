/*
 * Fetches one page of commission orders and routes the reply to the view. Code "0" sends the data
 * block to showList, and any other code sends the server message to showFailed.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.partner.bean.AllOrderBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads one page of the partner's commission orders.
 */
public class CommissionPresenter extends CommissionContract.Presenter {
    @Override
    public void getCommOrderList(String type, String page, String pageSize) {
        // Request errors go to ThrowableConsumer, not to showFailed, so the view hears only of
        // failures the server reports.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCommOrderList(type, page, pageSize), new Consumer<AllOrderBean>() {
            @Override
            public void accept(@NonNull AllOrderBean bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    mView.showList(bean.getData());
                } else {
                    mView.showFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        // Handed to mRxManager with the presenter's other subscriptions instead of being kept
        // here.
        mRxManager.add(disposable);
    }
}
