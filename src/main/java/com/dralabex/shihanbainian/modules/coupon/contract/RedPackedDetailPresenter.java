/*
 * Fetches the detail of one red-packet order by trade number and passes its data to the view when
 * the code is "0".
 */
package com.dralabex.shihanbainian.modules.coupon.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.coupon.beans.RedPackedDetailBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads the order paid with red packets.
 */
public class RedPackedDetailPresenter extends RedPackedDetailContract.Presenter {
    @Override
    public void getRedPackedOrderDetail(String tradeNo) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRedPackedDetail(tradeNo), new Consumer<RedPackedDetailBean>() {
            @Override
            public void accept(@NonNull RedPackedDetailBean bean) throws Exception {
                // Any other code is dropped without a call to the view. Errors go only to
                // ThrowableConsumer, so on failure the view receives no call at all.
                if ("0".equals(bean.getCode())) {
                    mView.getDetailSuccess(bean.getData());
                }
            }
        }, new ThrowableConsumer());
        // Registered together with the presenter's other subscriptions.
        mRxManager.add(disposable);
    }
}
