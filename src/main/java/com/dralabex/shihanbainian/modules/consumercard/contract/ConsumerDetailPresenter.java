/*
 * Loads one card's detail by its code and hands the data to the view only when the response
 * message is "success". Unlike the other presenters here, it checks the message rather than the
 * code. Any other message is dropped without telling the view, and request errors go to
 * ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.consumercard.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.consumercard.beans.CardDetailBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 我的思涵币相关
 *
 */

public class ConsumerDetailPresenter extends ConsumerDetailContract.Presenter {
    @Override
    public void getConsumerDetail(String sh_card_code) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getConsumerCard(sh_card_code), new Consumer<CardDetailBean>() {
            @Override
            public void accept(@NonNull CardDetailBean cardDetailBean) throws Exception {
                if("success".equals(cardDetailBean.getMsg()))
                    mView.showConsumerCardDetail(cardDetailBean.getData());
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
