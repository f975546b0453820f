/*
 * Requests process entries for a user and category and passes the response's data to the view; a
 * null response or null data reaches the view not at all, errors go to a ThrowableConsumer, and
 * the subscription is registered with mRxManager.
 */
package com.dralabex.shihanbainian.modules.topics.contract;

import android.support.annotation.NonNull;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.topics.beans.ArtisanBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ArtisanPresenter extends ArtisanContract.Presenter{

    @Override
    public void getArtisanList(@NonNull String uid,@NonNull String cate) {
        Disposable subscribe = toSubscribe(
                RetrofitUtil.getInstance().getArtisanList("https://api.store.example/1/"+"originality_process/"+uid+"-"+cate+".html"),
                new Consumer<ArtisanBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ArtisanBean bean) throws Exception {
                        if (bean!=null && bean.getData()!=null) {
                            mView.showArtisanList(bean.getData());
                        }
                    }
                }
                , new ThrowableConsumer());
        mRxManager.add(subscribe);
    }
}
