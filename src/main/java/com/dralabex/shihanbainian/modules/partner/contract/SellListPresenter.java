/*
 * Requests one page of sales and passes the data block to showList only when the reply code is
 * "0". Any other code produces no call to the view.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.partner.bean.SellListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads one page of the partner's sales.
 */
public class SellListPresenter extends SellListContract.Presenter {
    @Override
    public void sellList(String page, String pageSize) {
        // Request errors go to ThrowableConsumer instead of the view.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().sellList(page, pageSize), new Consumer<SellListBean>() {
            @Override
            public void accept(@NonNull SellListBean bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    mView.showList(bean.getData());
                }
            }
        }, new ThrowableConsumer());
        // Kept in mRxManager like the presenter's other subscriptions.
        mRxManager.add(disposable);
    }
}
