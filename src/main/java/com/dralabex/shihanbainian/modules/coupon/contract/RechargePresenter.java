package com.dralabex.shihanbainian.modules.coupon.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Redeems a red packet card by its number.
 */
public class RechargePresenter extends RechargeContract.Presenter {
    @Override
    public void bupiaoRecharge(String cardNumber) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().bupiaoRecharge(cardNumber), new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean bean) throws Exception {
                // The server's msg is shown to the user when the card is refused
                if ("0".equals(bean.getCode())) {
                    mView.onSuceess();
                } else {
                    mView.onFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
