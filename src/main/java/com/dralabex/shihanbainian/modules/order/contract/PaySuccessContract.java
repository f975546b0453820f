/*
 * Pairs the pay-success presenter with its view: the presenter fetches by order id, and the view
 * receives either the data bean or a failure message.
 */
package com.dralabex.shihanbainian.modules.order.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.order.beans.PaySuccessBean;

public interface PaySuccessContract {
    abstract class Presenter extends BasePresenter<PaySuccessContract.View>{

        /**
         * onStart does nothing here; work begins only when paySuccess is called.
         */
        @Override
        public void onStart() {

        }

        public abstract void paySuccess(String orderId);
    }

    interface View extends BaseView{

        void getPaySuccess(PaySuccessBean.DataBean bean);
        void getPaySuccessFailed(String msg);
    }
}
