/*
 * Declares the callbacks of the withdrawal form screen and a presenter that requests a captcha and
 * submits the withdrawal. onStart is empty.
 */
package com.dralabex.shihanbainian.modules.cash.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;

public interface GainCashContract {
    interface View extends BaseView{
        void getCaptchaSuccess();
        void getCaptchaFailed(String msg);
        /**
         * The no-argument variant is the one GainCashPresenter calls when the captcha request
         * throws, rather than when the server replies.
         */
        void getCaptchaFailed();
        void applySuccess();
        void applyFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View>{
        @Override
        public void onStart() {
        }
        public abstract void getCaptcha(String userId, String memberToken, String phone);
        public abstract void balanceCashAdd(String userId, String memberToken, String cashNumber,
                                                  String receiptName, String receiptNumber,String depositBank,String realName);
    }
}
