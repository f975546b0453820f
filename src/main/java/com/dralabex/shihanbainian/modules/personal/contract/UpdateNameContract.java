/*
 * Declares a profile update sent as a key-value map; the view has no callbacks of its own, and
 * onStart does nothing.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;

import java.util.Map;

public interface UpdateNameContract {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void updateUserInfo(Map<String, String> map);

        @Override
        public void onStart() {
        }
    }
}
