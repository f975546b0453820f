/*
 * Fetches the card list on each call. A response code of "0" passes the data to showCardList, and
 * any other code calls showLoadFail. Request errors go to ThrowableConsumer rather than
 * showLoadFail, so the view is not told of them here. The subscription is added to mRxManager.
 */
package com.dralabex.shihanbainian.modules.consumercard.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.consumercard.beans.CardListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 我的消费卡
 * @请求接口
 *
 */

public class MyConsumerCartPresenter extends MyConsumerCartContract.Presenter {
    @Override
    public void getConsumerCardList() {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getConsumerCardList(), new Consumer<CardListBean>() {
            @Override
            public void accept(@NonNull CardListBean cardListBean) throws Exception {
                if("0".equals(cardListBean.getCode()))
                    mView.showCardList(cardListBean.getData());
                else
                    mView.showLoadFail();
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
