package com.dralabex.shihanbainian.modules.login.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;

public interface SettingPwdContract {
    interface View extends BaseView {
        /**
         * The view treats a non-empty customer id as a password that was set.
         */
        void showResult(LoginBean.LoginData data);

        void loginSuccess(LoginBean.LoginData data);

        void loginFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        //设置密码
        public abstract void setPwd(String password);

        //密码登录
        public abstract void pwdLogin(String mobile, String password);

        @Override
        public void onStart() {
        }
    }
}
