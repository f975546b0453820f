/*
 * Declares the QR-code spread screen contract: the presenter's qrcodeBg request ends in either
 * onSuccess with the Data payload or onFailed. onStart is empty, so nothing loads until qrcodeBg
 * is called.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.partner.bean.Data;

public interface SpreadQrContract {
    interface View extends BaseView {
        void onSuccess(Data bean);
        void onFailed();
    }

    abstract class Presenter extends BasePresenter<SpreadQrContract.View> {
        /**
         * 成功推广获取二维码
         */
        public abstract void qrcodeBg();
        @Override
        public void onStart() {
        }
    }
}
