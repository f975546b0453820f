/*
 * Declares the phone-binding callbacks and requests: sending an SMS code, binding a number to the
 * current account, and binding a third-party account given its auth type and union id. Each
 * request has its own success and failure callback, and only authBindSuccess carries data. onStart
 * is empty, so nothing is requested until a method is called.
 */
package com.dralabex.shihanbainian.modules.login.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.login.beans.AuthBindBean;

public interface BindPhoneContract {
    interface View extends BaseView {
        void getCaptchaSuccess();

        void getCaptchaFailed();

        void authBindSuccess(AuthBindBean.DataBean dataBean);

        void authBindFailded();

        void bindSuccess();

        void bindFailded();
    }

    abstract class Presenter extends BasePresenter<View> {
        //获取验证码
        public abstract void getCaptcha(String mobile, String type, String validate);

        //绑定手机号
        public abstract void bindMobile(String captcha, String mobile);

        //第三方账号绑定手机
        public abstract void authBind(String auth_type, String captcha, String mobile, String union_id);

        @Override
        public void onStart() {
        }
    }
}
