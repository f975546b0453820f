package com.dralabex.shihanbainian.modules.topics.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The topic page has no view callbacks; it only reports a shared url to the server.
 */
public class QualifyDetailPresenter extends BasePresenter<BaseView> {
    @Override
    public void onStart() {
    }

    public void shareUrl(String url) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().shareUrl(url), new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean bean) throws Exception {
                // Only a counter on the server; nothing to show
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
