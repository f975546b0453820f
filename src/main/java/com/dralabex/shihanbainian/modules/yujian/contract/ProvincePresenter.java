/*
 * Fetches the list of provinces that have brands and routes the outcome to one of three view
 * methods. The subscription is stored in mRxManager. The error consumer extends ThrowableConsumer,
 * so that class's own handling still runs before the view is told.
 */
package com.dralabex.shihanbainian.modules.yujian.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ProvincePresenter extends ProvinceContract.Presenter{

    @Override
    public void getBrandProvince() {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getProvinceList("https://api.shop.example/1/brand/brand_province.html"), new Consumer<ProvinceBean>() {
            @Override
            public void accept(@NonNull ProvinceBean provinceBean) throws Exception {
                // A null response or null data calls showFailed, a request error showError.
                if (provinceBean!=null&&provinceBean.getData()!=null){
                    mView.showBrandProvince(provinceBean.getData());
                } else {
                    mView.showFailed();
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Calling super keeps ThrowableConsumer's handling ahead of the view's error
                // state.
                super.accept(throwable);
                mView.showError();
            }
        });
        mRxManager.add(disposable);
    }


}
