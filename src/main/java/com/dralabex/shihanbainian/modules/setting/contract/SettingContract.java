/*
 * Declares logout for the settings screen: the presenter takes a customer id, and the view is told
 * through logoutSuccess; onStart does nothing.
 */
package com.dralabex.shihanbainian.modules.setting.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;

public interface SettingContract {
    interface View extends BaseView {
        void logoutSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        //登出
        public abstract void logout(String customerId);

        @Override
        public void onStart() {
        }
    }
}
