/*
 * Fetches the red-packet income and spending lists page by page. Both methods follow the same
 * shape: subscribe to the request, then pass the data to the matching view callback when the code
 * is "0". On any other code, or on an error after the base ThrowableConsumer handling, they call
 * loadFailed. Each subscription is registered with mRxManager.
 */
package com.dralabex.shihanbainian.modules.coupon.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.coupon.beans.RedPackedListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads the red packet income and spending lists.
 */
public class RedPackedPresenter extends RedPackedContract.Presenter {
    @Override
    public void getRedPackedFrom(String page, String pageSize) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRedPackedFrom(page, pageSize), new Consumer<RedPackedListBean>() {
            @Override
            public void accept(@NonNull RedPackedListBean bean) throws Exception {
                // The literal comes first, so a null code is treated as a failure rather than
                // throwing.
                if ("0".equals(bean.getCode())) {
                    mView.redPackedFrom(bean.getData());
                } else {
                    mView.loadFailed();
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The base handling runs before the view is told of the failure.
                super.accept(throwable);
                mView.loadFailed();
            }
        });
        // Kept alongside the presenter's other subscriptions.
        mRxManager.add(disposable);
    }

    @Override
    public void getRedPackedPayFor(String page, String pageSize) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRedPackedPayFor(page, pageSize), new Consumer<RedPackedListBean>() {
            @Override
            public void accept(@NonNull RedPackedListBean bean) throws Exception {
                // The same code check as the income list, but the data goes to the spending
                // callback.
                if ("0".equals(bean.getCode())) {
                    mView.redPackedpayFor(bean.getData());
                } else {
                    mView.loadFailed();
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The base handling runs first, then the shared failure callback.
                super.accept(throwable);
                mView.loadFailed();
            }
        });
        // Kept alongside the presenter's other subscriptions.
        mRxManager.add(disposable);
    }
}
