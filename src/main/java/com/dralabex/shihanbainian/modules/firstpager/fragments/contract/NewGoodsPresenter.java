/*
 * Requests new-goods discount data and routes the result by response code: code "0" passes the
 * data to the view, and every other code calls showFailed.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.NewGoodDiscountBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NewGoodsPresenter extends NewGoodsContract.Presenter {


    @Override
    public void getNewGoodDiscount() {
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().getNewGoodDiscount(), new Consumer<NewGoodDiscountBean>() {
                    @Override
                    public void accept(@NonNull NewGoodDiscountBean newGoodDiscountBean) throws Exception {
                        // Request errors go only to ThrowableConsumer, so showFailed covers
                        // requests that were answered but rejected, not network failures.
                        if ("0".equals(newGoodDiscountBean.getCode())) {
                            mView.showNewGoodDiscount(newGoodDiscountBean.getData());
                        } else {
                            mView.showFailed();
                        }
                    }
                },
                new ThrowableConsumer());
        // Handing the Disposable to mRxManager keeps a handle on the request after this method
        // returns.
        mRxManager.add(disposable);
    }
}
