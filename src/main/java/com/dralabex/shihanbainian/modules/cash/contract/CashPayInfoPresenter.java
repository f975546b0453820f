/*
 * Loads one cash record by id through RetrofitUtil and forwards its data to the view when the
 * response code is "0". The subscription is added to mRxManager.
 */
package com.dralabex.shihanbainian.modules.cash.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.cash.bean.CashInfoBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CashPayInfoPresenter extends CashPayInfoContract.Presenter {
    @Override
    public void getBalanceCashInfo(String cashId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getBalanceCashInfo(cashId), new Consumer<CashInfoBean>() {
            @Override
            public void accept(@NonNull CashInfoBean cashInfoBean) throws Exception {
                // Any other code leaves the view untouched. Request errors go only to the default
                // ThrowableConsumer, so the view gets no failure callback.
                if("0".equals(cashInfoBean.getCode())){
                    mView.showData(cashInfoBean.getData());
                }
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
