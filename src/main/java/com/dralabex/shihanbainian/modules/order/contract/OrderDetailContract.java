/*
 * Defines the order detail screen's contract: the Presenter fetches one order by its number, and
 * the View displays the returned data.
 */
package com.dralabex.shihanbainian.modules.order.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.order.beans.OrderDetailBean;

public interface OrderDetailContract {

    interface View extends BaseView {
        /**
         * Called only with non-null data.
         */
        void showOrderDetail(OrderDetailBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        //获取订单详情
        public abstract void getOrderDetail(String order_no);

        @Override
        public void onStart() {
        }

    }
}
