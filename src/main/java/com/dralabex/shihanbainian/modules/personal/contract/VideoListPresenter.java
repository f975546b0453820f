/*
 * Loads the user's collected videos. getCollectVideoList sends token and userId through
 * RetrofitUtil, and a reply whose msg is "success" has its data passed to
 * mView.showCollectVideoList. Failures are handled by a ThrowableConsumer, and the subscription is
 * added to mRxManager.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.personal.beans.CollectVideoBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/*
 *     desc   : videoList的P控制器
 */
public class VideoListPresenter extends VideoListContract.Presenter {

    @Override
    public void getCollectVideoList(String token, String userId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCollectVideoList(token, userId),
                new Consumer<CollectVideoBean>() {
                    @Override
                    public void accept(@NonNull CollectVideoBean collectVideoBean) throws Exception {
                        // Any other msg, including null, leaves the view untouched; putting the
                        // literal first avoids a NullPointerException.
                        if ("success".equals(collectVideoBean.getMsg())) {
                            mView.showCollectVideoList(collectVideoBean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
