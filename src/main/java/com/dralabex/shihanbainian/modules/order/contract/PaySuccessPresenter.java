/*
 * Implements paySuccess with one network call for the given order id. On a "0" code the data goes
 * to getPaySuccess; on any other code the server's msg goes to getPaySuccessFailed.
 */
package com.dralabex.shihanbainian.modules.order.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.order.beans.PaySuccessBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PaySuccessPresenter extends PaySuccessContract.Presenter{

    @Override
    public void paySuccess(String orderId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().paySuccess(orderId), new Consumer<PaySuccessBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull PaySuccessBean paySuccessBean) throws Exception {
                if ("0".equals(paySuccessBean.getCode())){
                    mView.getPaySuccess(paySuccessBean.getData());
                }else {
                    mView.getPaySuccessFailed(paySuccessBean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
