package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.partner.bean.SpreadQrBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SpreadQrPresenter extends SpreadQrContract.Presenter {
    @Override
    public void qrcodeBg() {
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().qrcodeBg(), new Consumer<SpreadQrBean>() {
                    @Override
                    public void accept(@NonNull SpreadQrBean bean) throws Exception {
                            // Success is judged by the msg text "success", not by code "0" as in
                            // the other presenters. Any other msg is passed to the view as a
                            // failure.
                            if ("success".equals(bean.getMsg())) {
                                mView.onSuccess(bean.getData());
                            } else {
                                mView.onFailed();
                            }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
