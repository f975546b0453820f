/*
 * Pairs a main-screen view, told whether the login check passed and given a number string on
 * success, with a presenter whose onStart does nothing.
 */
package com.dralabex.shihanbainian.modules.main;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;

public interface MainContract {
    interface View extends BaseView {
        void checkLoginSuccess(String num);
        void checkLoginFail();
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void checkLogin();
        @Override
        public void onStart() {

        }
    }
}
