/*
 * Requests gift details for a type and id by building the page URL directly, then routes the
 * parsed response to the view. A code of "0" sends the data to showGift, and any other code calls
 * loadFailed. A network or parsing error goes through the shared ThrowableConsumer first and then
 * calls loadError.
 */
package com.dralabex.shihanbainian.modules.gift.contract;

import android.util.Log;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.gift.bean.GiftBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GiftPresenter extends GiftContract.Presenter {

    @Override
    public void gift(String type,String id) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().gift("https://sapi.mall.example/1/gift/index/"+type+"/"+id+".html"), new Consumer<GiftBean>() {
            @Override
            public void accept(@NonNull GiftBean bean) throws Exception {
                if ("0".equals(bean.getCode())){
                    mView.showGift(bean.getData());
                }
                else {
                    mView.loadFailed();
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                Log.i("TAG", "accept: ");
                mView.loadError();
            }
        });
        // The subscription is registered with mRxManager so it is tracked alongside the
        // presenter's other requests.
        mRxManager.add(disposable);
    }
}
