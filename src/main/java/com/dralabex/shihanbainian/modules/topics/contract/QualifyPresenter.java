/*
 * Requests quality-life items for a user and category and passes the response's data to the view;
 * a null response or null data is dropped, errors go to a ThrowableConsumer, and the subscription
 * is registered with mRxManager.
 */
package com.dralabex.shihanbainian.modules.topics.contract;

import android.support.annotation.NonNull;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.topics.beans.QualifyBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class QualifyPresenter extends QualifyContract.Presenter{

    @Override
    public void getQualifyList(@NonNull String uid,@NonNull String category) {
        Disposable subscribe = toSubscribe(
                RetrofitUtil.getInstance().getQualifyBean("https://api.store.example/1/" + "quality_life/"+uid+ "-"+category + ".html"),
                new Consumer<QualifyBean>() {
                    @Override
                    public void accept(@NonNull QualifyBean bean) throws Exception {
                        if (bean!=null && bean.getData()!=null) {
                            mView.showQualifyList(bean.getData());
                        }
                    }
                }
                , new ThrowableConsumer());
        mRxManager.add(subscribe);

    }
}
