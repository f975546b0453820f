/*
 * Loads preferential product data for a pid and did pair and reports each of the three outcomes to
 * the view through its own method.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.PreferentialBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PreferentialPresenter extends PreferentialContract.Presenter {

    @Override
    public void newProduct(String pid, String did) {
        // The path ends in pid-did.html, e.g. pid "3" and did "7" give 3-7.html. Code "0" shows
        // the data, any other code calls showFailed and a request error showError.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().newProduct("https://sapi.store.example/2/new_product/products/" + pid + "-" + did + ".html"),
                new Consumer<PreferentialBean>() {
                    @Override
                    public void accept(@NonNull PreferentialBean bean) throws Exception {
                        if ("0".equals(bean.getCode())) {
                            mView.showData(bean.getData());
                        } else {
                            mView.showFailed();
                        }
                    }
                },
                new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The base handler runs first and showError after it, so whatever
                        // ThrowableConsumer does still happens for this request.
                        super.accept(throwable);
                        mView.showError();
                    }
                });
        // mRxManager receives the Disposable, so the request is not left without a handle.
        mRxManager.add(disposable);
    }
}
