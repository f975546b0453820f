/*
 * Drives the order list screen: each public method starts one network call through RetrofitUtil,
 * subscribes with toSubscribe using a success consumer and a ThrowableConsumer, and adds the
 * returned Disposable to mRxManager. Success consumers read the response and call back into mView;
 * for most calls a response code equal to the string "0" counts as success. The presenter keeps no
 * state of its own, so the calls are independent and can be made in any order. Results reach the
 * screen only through the view callbacks, never as return values.
 */
package com.dralabex.shihanbainian.modules.order.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.order.beans.AliPayInfoBean;
import com.dralabex.shihanbainian.modules.order.beans.OrderListBean;
import com.dralabex.shihanbainian.modules.order.beans.PaymentBean;
import com.dralabex.shihanbainian.modules.order.beans.WxPayInfoBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderListPresenter extends OrderListContract.Presenter {
    @Override
    public void aliPrepay(String order_id) {
        // Unlike the other calls, the pay-info reply is not checked for a "0" code. Only a
        // non-null body with non-null data reaches the view; anything else is dropped without
        // telling the view.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().aliPrePay(order_id),
                new Consumer<AliPayInfoBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull AliPayInfoBean aliPayInfoBean) throws Exception {
                        if (aliPayInfoBean != null && aliPayInfoBean.getData() != null){
                            mView.setAliPrePayInfo(aliPayInfoBean.getData());
                        }
                    }
                },
                new ThrowableConsumer());
        // Adding the Disposable puts this request under mRxManager with the presenter's other
        // subscriptions; without it the subscription would be untracked.
        mRxManager.add(disposable);
    }

    @Override
    public void wxPrepay(String order_id) {
        // Same shape as aliPrepay: a null body or null data is ignored silently, and errors go
        // only to the plain ThrowableConsumer.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().wxPrePay(order_id),
                new Consumer<WxPayInfoBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull WxPayInfoBean wxPayInfoBean) throws Exception {
                        if (wxPayInfoBean != null && wxPayInfoBean.getData() != null){
                            mView.setWxPrePayInfo(wxPayInfoBean.getData());
                        }
                    }
                },
                new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void getOrderList(String status,String page, String pageSize) {
        // status, page and pageSize are passed through untouched as strings, so the caller owns
        // paging.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getOrderList(status,page,pageSize), new Consumer<OrderListBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull OrderListBean orderListBean) throws Exception {
                // A "0" code hands getData() straight to showOrderList with no null check. Any
                // other code calls loadNull and then loadFailed, in that order.
                if ("0".equals(orderListBean.getCode())){
                    mView.showOrderList(orderListBean.getData());
                } else {
                    mView.loadNull();
                    mView.loadFailed();
                }
            }
        }, new ThrowableConsumer(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Calling super keeps the shared error handling. loadFailed is then called as
                // well, so a bad code and a thrown error both end in loadFailed.
                super.accept(throwable);
                mView.loadFailed();
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void recieverOrder(String orderId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().recieverOrder(orderId), new Consumer<BaseBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull BaseBean baseBean) throws Exception {
                // Receive, remove and cancel share one shape. Only a "0" code reaches the view,
                // through operateSuccess with a fixed message. Other codes are ignored, and errors
                // go to the plain ThrowableConsumer.
                if ("0".equals(baseBean.getCode())){
                    mView.operateSuccess("收货成功");
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void removeOrder(String orderId) {
        Disposable removeOrder = toSubscribe(RetrofitUtil.getInstance().removeOrder(orderId), new Consumer<BaseBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull BaseBean baseBean) throws Exception {
                if ("0".equals(baseBean.getCode())){
                    mView.operateSuccess("删除订单成功");
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(removeOrder);
    }

    @Override
    public void cancleOrder(String orderId, String remark) {
        Disposable cancle = toSubscribe(RetrofitUtil.getInstance().cancleOrder(orderId, remark), new Consumer<BaseBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull BaseBean baseBean) throws Exception {
                if ("0".equals(baseBean.getCode())){
                    mView.operateSuccess("取消订单成功");
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(cancle);
    }

    @Override
    public void payNow(String orderId) {
        // payNow does not pay by itself: it calls validPayment. On a "0" code it passes the
        // PaymentBean data to getPaymentSuccess; otherwise it passes the server's msg to showFail.
        Disposable payNow = toSubscribe(RetrofitUtil.getInstance().validPayment(orderId), new Consumer<PaymentBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull PaymentBean paymentBean) throws Exception {
                if ("0".equals(paymentBean.getCode())){
                    mView.getPaymentSuccess(paymentBean.getData());
                }else {
                    mView.showFail(paymentBean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(payNow);
    }
}
