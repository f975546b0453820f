/*
 * Links the commission order screen to its presenter. The presenter fetches one page of orders of
 * a given list type, and the view receives either the data block or a failure message.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.partner.bean.AllOrderBean;

public interface CommissionContract {
    interface View extends BaseView {
        void showList(AllOrderBean.DataBean bean);

        void showFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<CommissionContract.View> {
        /**
         * type is the list path: order_list, pay_order_list, complete_order_list or refund_order_list.
         */
        public abstract void getCommOrderList(String type, String page, String pageSize);

        /**
         * Does nothing here, so loading waits for an explicit getCommOrderList call.
         */
        @Override
        public void onStart() {
        }
    }
}
