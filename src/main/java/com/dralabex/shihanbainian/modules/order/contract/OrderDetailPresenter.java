/*
 * Loads one order's details by order number and hands the data to the View, following the
 * toSubscribe and mRxManager pattern.
 */
package com.dralabex.shihanbainian.modules.order.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.order.beans.OrderDetailBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {
    @Override
    public void getOrderDetail(String order_no) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance()
                        .orderDetail(order_no),
                new Consumer<OrderDetailBean>() {
                    @Override
                    public void accept(@NonNull OrderDetailBean orderDetailBean) throws Exception {
                        // Success is judged by non-null data, not by a code; a null body or null
                        // data ends with no View callback, and errors go to ThrowableConsumer.
                        if (orderDetailBean != null && orderDetailBean.getData() != null) {
                            mView.showOrderDetail(orderDetailBean.getData());
                        }
                    }

                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
