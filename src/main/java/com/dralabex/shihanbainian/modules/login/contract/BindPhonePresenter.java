/*
 * Each method sends one request from RetrofitUtil through toSubscribe and maps the response onto
 * one success or failure callback of the view. The subscription is then added to mRxManager.
 * Success means a data value that parses as true for the code request, and a code of "0" for the
 * two bind requests. Errors from the request itself skip the view callbacks and go to
 * ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.login.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.login.beans.AuthBindBean;
import com.dralabex.shihanbainian.modules.login.beans.CaptchaBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Binds a phone number to the signed-in account or to a third-party account.
 */
public class BindPhonePresenter extends BindPhoneContract.Presenter {
    @Override
    public void getCaptcha(String mobile, String type, String validate) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCaptcha(mobile, type, validate), new Consumer<CaptchaBean>() {
            @Override
            public void accept(@NonNull CaptchaBean bean) throws Exception {
                // data is "true" when the code was sent
                if (Boolean.valueOf(bean.getData())) {
                    mView.getCaptchaSuccess();
                } else {
                    mView.getCaptchaFailed();
                }
            }
        }, new ThrowableConsumer());
        // Registered with mRxManager, which collects the presenter's subscriptions.
        mRxManager.add(disposable);
    }

    @Override
    public void bindMobile(String captcha, String mobile) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().bindMobile(captcha, mobile), new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean bean) throws Exception {
                // Any code other than "0", null included, reports failure; the server message is
                // not passed on.
                if ("0".equals(bean.getCode())) {
                    mView.bindSuccess();
                } else {
                    mView.bindFailded();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void authBind(String auth_type, String captcha, String mobile, String union_id) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().authBind(auth_type, captcha, mobile, union_id), new Consumer<AuthBindBean>() {
            @Override
            public void accept(@NonNull AuthBindBean bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    // The data object is handed on as received, with no check of its contents.
                    mView.authBindSuccess(bean.getData());
                } else {
                    mView.authBindFailded();
                }
            }
        }, new ThrowableConsumer());
        // Registered with mRxManager like the other requests.
        mRxManager.add(disposable);
    }
}
