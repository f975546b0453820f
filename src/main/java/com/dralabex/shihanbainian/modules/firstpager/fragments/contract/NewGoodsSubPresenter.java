/*
 * Builds the product-list URL for one event id, requests it, and passes the data to the view only
 * when the response code is "0".
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.NewProductDiscountBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NewGoodsSubPresenter extends NewGoodsSubContract.Presenter {


    @Override
    public void getNewProductDiscoutList(String eid) {
        // The id is concatenated into the path as is, so eid "12" ends the path in
        // event_id_12.html and a null eid gives event_id_null.html.
        String requestUrl = "https://sapi.store.example/1/new_product/products/event_id_" + eid + ".html";
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().getNewGoodDiscountList(requestUrl),
                new Consumer<NewProductDiscountBean>() {
                    @Override
                    public void accept(@NonNull NewProductDiscountBean newGoodDiscountBean) throws Exception {
                        // Other codes and request errors produce no view call, so the view keeps
                        // what it last showed.
                        if ("0".equals(newGoodDiscountBean.getCode())) {
                            mView.showDiscountList(newGoodDiscountBean.getData());
                        }
                    }
                },
                new ThrowableConsumer());
        mRxManager.add(disposable);

    }
}
