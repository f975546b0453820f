/*
 * Requests the partner home data and, when the reply code is "0", hands its data block to
 * showData. Other codes are ignored, and request errors go to ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.partner.bean.PartnerBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads the partner home page.
 */
public class PartnerPresenter extends PartnerContract.Presenter {
    @Override
    public void partner() {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().partner(), new Consumer<PartnerBean>() {
            @Override
            public void accept(@NonNull PartnerBean bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    mView.showData(bean.getData());
                }
            }
        }, new ThrowableConsumer());
        // Added to mRxManager with the presenter's other subscriptions instead of being held here.
        mRxManager.add(disposable);
    }
}
