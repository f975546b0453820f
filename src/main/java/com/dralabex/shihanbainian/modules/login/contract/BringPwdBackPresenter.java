/*
 * Each method sends one request from RetrofitUtil through toSubscribe, maps the response onto a
 * view callback pair and adds the subscription to mRxManager. A code request succeeds when data
 * parses as true; setting the password and logging in succeed on code "0". Request errors bypass
 * the view and go to ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.login.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.login.beans.CaptchaBean;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Resets a forgotten password with an SMS code, then logs in with the new password.
 */
public class BringPwdBackPresenter extends BringPwdBackContract.Presenter {
    @Override
    public void getCaptcha(String mobile, String type, String validate) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCaptcha(mobile, type, validate), new Consumer<CaptchaBean>() {
            @Override
            public void accept(@NonNull CaptchaBean bean) throws Exception {
                // data is "true" when the code was sent
                if (Boolean.valueOf(bean.getData())) {
                    mView.getCaptchaSuccess();
                } else {
                    // Unlike BindPhonePresenter, the server message is passed on so the view can
                    // show why no code was sent.
                    mView.getCaptchaFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void forgotSetPwd(String captcha, String mobile, String password) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().forgotSetPwd(captcha, mobile, password), new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean bean) throws Exception {
                // Any other code, null included, reports failure without the message.
                if ("0".equals(bean.getCode())) {
                    mView.setPwdSuccess();
                } else {
                    mView.setPwdFailed();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void pwdLogin(String mobile, String password) {
        // Nothing here chains this after forgotSetPwd; the view decides when to log in after
        // setPwdSuccess.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().pwdLogin(mobile, password), new Consumer<LoginBean>() {
            @Override
            public void accept(@NonNull LoginBean bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    mView.loginSuccess(bean.getData());
                } else {
                    // Non-"0" codes give loginFailed with no detail from the response.
                    mView.loginFailed();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
