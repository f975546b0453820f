/*
 * Defines the order list screen's contract: the Presenter loads orders by status with an offset
 * and a limit, and acts on single orders by paying, confirming receipt, removing, cancelling or
 * requesting prepay data. The View gets one callback per outcome.
 */
package com.dralabex.shihanbainian.modules.order.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.order.beans.AliPayInfoBean;
import com.dralabex.shihanbainian.modules.order.beans.OrderListBean;
import com.dralabex.shihanbainian.modules.order.beans.PaymentBean;
import com.dralabex.shihanbainian.modules.order.beans.WxPayInfoBean;

public interface OrderListContract {
    interface View extends BaseView {
        void showOrderList(OrderListBean.DataBean data);

        /**
         * An empty result and a failed load have separate callbacks, so the screen can show each
         * one differently.
         */
        void loadNull();

        void loadFailed();

        void showFail(String msg);

        void recieverOrderSuccess();

        void operateSuccess(String s);

        void removeOrderSuccess();

        void cancleOrderSuccess();

        //打开支付宝支付
        void setAliPrePayInfo(AliPayInfoBean.DataBean data);
        //打开微信支付
        void setWxPrePayInfo(WxPayInfoBean.DataBean data);

        /**
         * Receives PaymentBean data, a separate result from the Alipay and WeChat prepay callbacks
         * above.
         */
        void getPaymentSuccess(PaymentBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        //获取订单列表
        public abstract void getOrderList(String status, String offset, String limit);

        public abstract void payNow(String order_no);

        //收货人确认收货
        public abstract void recieverOrder(String orderNo);

        //删除订单
        public abstract void removeOrder(String orderNo);

        //用户取消订单
        public abstract void cancleOrder(String order_no, String reason);

        //获取支付宝需要参数
        public abstract void aliPrepay(String order_no);

        //获取微信需要参数
        public abstract void wxPrepay(String order_no);

        /**
         * Empty, so this presenter does no work in onStart.
         */
        @Override
        public void onStart() {
        }
    }
}
