/*
 * Fetches the video brand list and passes its data to the view only when the response message
 * equals "success"; any other message and any request error leave the view untouched.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoBrandBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VideoBrandPresenter extends VideoBrandContract.Presenter {
    @Override
    public void getVideoBrand() {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getVideoBrands(), new Consumer<VideoBrandBean>() {
            @Override
            public void accept(@NonNull VideoBrandBean bean) throws Exception {
                // This presenter tests getMsg rather than a code, unlike the presenters here that
                // compare getCode with "0".
                if ("success".equals(bean.getMsg())) {
                    mView.showVideoBrands(bean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
