/*
 * Runs the three quick-login requests through RetrofitUtil and hands each answer to the view.
 * Every method follows one pattern: toSubscribe pairs the request with a consumer that checks the
 * response code. When the code is "0" the data goes to the matching View callback, and otherwise
 * the message goes to showError. A ThrowableConsumer receives stream errors, so those never reach
 * showError here. The returned Disposable goes into mRxManager.
 */
package com.dralabex.shihanbainian.modules.login.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.login.beans.AuthLoginBean;
import com.dralabex.shihanbainian.modules.login.beans.CaptchaBean;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Sends the SMS code, logs in with it, and logs in with a third-party account.
 */
public class QuickLoginPresenter extends QuickLoginContract.Presenter {
    @Override
    public void getCaptcha(String mobile, String type, String validate) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCaptcha(mobile, type, validate), new Consumer<CaptchaBean>() {
            @Override
            public void accept(@NonNull CaptchaBean bean) throws Exception {
                // The view reads data ("true"/"false") itself; a refused request shows the msg
                if ("0".equals(bean.getCode())) {
                    mView.getCaptchaResult(bean.getData());
                } else {
                    mView.showError(bean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        // Hands the subscription to mRxManager; if it were dropped, nothing in this class could
        // cancel the pending request.
        mRxManager.add(disposable);
    }

    @Override
    public void quickLogin(String mobile, String captcha) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().quickLogin(mobile, captcha), new Consumer<LoginBean>() {
            @Override
            public void accept(@NonNull LoginBean bean) throws Exception {
                // "0".equals tolerates a null code, which then falls to the showError branch
                // instead of throwing.
                if ("0".equals(bean.getCode())) {
                    mView.showLogin(bean.getData());
                } else {
                    mView.showError(bean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void authLogin(String auth_type, String head_url, String nickname, String union_id) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().authLogin(auth_type, head_url, nickname, union_id), new Consumer<AuthLoginBean>() {
            @Override
            public void accept(@NonNull AuthLoginBean bean) throws Exception {
                // A third-party login answers with AuthLoginBean.DataBean, a different type from
                // the LoginData of a code login, hence its separate view callback.
                if ("0".equals(bean.getCode())) {
                    mView.authLoginData(bean.getData());
                } else {
                    mView.showError(bean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
