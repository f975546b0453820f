/*
 * Loads one page of a province's brands and passes the data to the view. A response whose code is
 * 0 reaches showProvinceBrands, any other code is dropped, and request errors go to
 * ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.yujian.contract;

import android.support.annotation.NonNull;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBrandBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ProvinceBrandPresenter extends ProvinceBrandContract.Presenter {

    @Override
    public void getProvinceBrands(@NonNull String id, @NonNull String sort, String page, String order) {
        // The request path is built from id, page and order: for id 11, page 2 and order 1 it ends
        // in province_id_11/2-1.html.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getProvinceBrands("https://api.shop.example/1/brand/brand_province_list/province_id_"+id+"/"+page+"-"+order+".html"), new Consumer<ProvinceBrandBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull ProvinceBrandBean bean) throws Exception {
                if (bean.getCodeX() == 0) {
                    mView.showProvinceBrands(bean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
