/*
 * Sends the password-setting and password-login requests and turns each response into a view
 * callback. As in the quick-login presenter, a code of "0" means success, and stream errors go to
 * ThrowableConsumer instead of the view.
 */
package com.dralabex.shihanbainian.modules.login.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Sets the password of a newly registered number, then logs in with it.
 */
public class SettingPwdPresenter extends SettingPwdContract.Presenter {
    @Override
    public void setPwd(String password) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().setPwd(password), new Consumer<LoginBean>() {
            @Override
            public void accept(@NonNull LoginBean bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    mView.showResult(bean.getData());
                } else {
                    // no customer id: the view reports that the password was not set
                    mView.showResult(new LoginBean.LoginData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    /**
     * Unlike setPwd, a refusal here reaches the view as loginFailed with no argument, so the
     * server message is not passed on.
     */
    @Override
    public void pwdLogin(String mobile, String password) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().pwdLogin(mobile, password), new Consumer<LoginBean>() {
            @Override
            public void accept(@NonNull LoginBean bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    mView.loginSuccess(bean.getData());
                } else {
                    mView.loginFailed();
                }
            }
        }, new ThrowableConsumer());
        // Both methods put their subscriptions into mRxManager independently, so setPwd and
        // pwdLogin may be in flight at once; nothing here orders them.
        mRxManager.add(disposable);
    }
}
