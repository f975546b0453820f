/*
 * Declares the forgot-password flow: request an SMS code, set a new password with that code, then
 * log in with it. A failed code request carries the server message, and loginSuccess hands over
 * the login data. onStart is empty, so nothing runs until a method is called.
 */
package com.dralabex.shihanbainian.modules.login.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;

public interface BringPwdBackContract {
    interface View extends BaseView {
        void getCaptchaSuccess();

        void getCaptchaFailed(String msg);

        void setPwdSuccess();

        void setPwdFailed();

        void loginSuccess(LoginBean.LoginData loginData);

        void loginFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        //获取验证码
        public abstract void getCaptcha(String mobile, String type, String validate);

        //验证码修改密码
        public abstract void forgotSetPwd(String captcha, String mobile, String password);

        //密码登录
        public abstract void pwdLogin(String mobile, String password);

        @Override
        public void onStart() {
        }
    }
}
