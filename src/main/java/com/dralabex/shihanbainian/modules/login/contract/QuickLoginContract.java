/*
 * Pairs the quick-login screen with its presenter: the presenter sends an SMS code, logs in with
 * that code, or logs in with a third-party account. It answers through the View callbacks, either
 * with the response data or with showError.
 */
package com.dralabex.shihanbainian.modules.login.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.login.beans.AuthLoginBean;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;

public interface QuickLoginContract {
    interface View extends BaseView {
        /**
         * result is the captcha call's data, "true" when the code was sent.
         */
        void getCaptchaResult(String result);

        void showLogin(LoginBean.LoginData loginData);

        void authLoginData(AuthLoginBean.DataBean loginData);

        void showError(String errorMsg);
    }

    abstract class Presenter extends BasePresenter<View> {
        //获取验证码
        public abstract void getCaptcha(String mobile, String type, String validate);

        //验证码登录
        public abstract void quickLogin(String mobile, String captcha);

        //第三方登录
        public abstract void authLogin(String auth_type, String head_url, String nickname, String union_id);

        /**
         * Left empty, so starting the presenter requests nothing; each request waits for one of
         * the three calls.
         */
        @Override
        public void onStart() {
        }
    }
}
