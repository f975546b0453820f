/*
 * Pairs the red-packet recharge screen with its presenter. One call sends a card number, and the
 * view is told of success, or of failure along with a description.
 */
package com.dralabex.shihanbainian.modules.coupon.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;

public interface RechargeContract {
    interface View extends BaseView {
        void onSuceess();

        void onFailed(String desc);
    }

    abstract class Presenter extends BasePresenter<View> {
        //红包充值
        public abstract void bupiaoRecharge(String cardNumber);

        /**
         * Empty, so nothing is sent until the view calls bupiaoRecharge.
         */
        @Override
        public void onStart() {
        }
    }
}
