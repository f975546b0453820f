/*
 * Requests the group-buy list for a share id and code through RetrofitUtil and hands the reply to
 * the view. A code of "0" shows the list, any other code reports failure, and errors go to
 * ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.groupbuy.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GroupBuyPresenter extends GroupBuyContract.Presenter {
    @Override
    public void groupBuy(String shareId, String code) {
        // The id and code are joined by a hyphen, so shareId "12" and code "ab" give
        // ".../index/12-ab.html".
        String url = "https://api.mall.example/1/group_buy/index/" + shareId + "-" + code + ".html";
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().groupBuy(url), new Consumer<GroupBuyBean>() {
            @Override
            public void accept(@NonNull GroupBuyBean bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    mView.showGroupBuyList(bean.getData());
                } else {
                    mView.showGroupBuyListFailed();
                }
            }
        }, new ThrowableConsumer());

        // Kept in mRxManager together with the presenter's other subscriptions.
        mRxManager.add(disposable);
    }
}
