/*
 * Implements the consumer card contract by wrapping four RetrofitUtil requests. Each method
 * subscribes through toSubscribe and treats a response code of "0" as success, passing the
 * response data on to the view. Any other code passes the server message on instead, and request
 * errors go to ThrowableConsumer rather than the view. Each subscription's Disposable is added to
 * mRxManager.
 */
package com.dralabex.shihanbainian.modules.consumercard.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.consumercard.beans.ChannelBean;
import com.dralabex.shihanbainian.modules.consumercard.beans.TradeNoBean;
import com.dralabex.shihanbainian.modules.order.beans.AliPayInfoBean;
import com.dralabex.shihanbainian.modules.order.beans.WxPayInfoBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 申请思涵币
 */

public class ConsumerCardPresenter extends ConsumerCardContract.Presenter {
    @Override
    public void getChannel(String channelId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getChannel(channelId), new Consumer<ChannelBean>() {
            @Override
            public void accept(@NonNull ChannelBean channelBean) throws Exception {
                // Calling equals on the "0" literal means a null code counts as failure instead of
                // throwing.
                if("0".equals(channelBean.getCode())){
                    mView.getChannelSuccess(channelBean.getData());
                }else{
                    // Only this method reports failure through showFailed; the other three use
                    // showError.
                    mView.showFailed(channelBean.getMsg());
                }
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void buyConsumerCard(String cardId, String total) {
        // RetrofitUtil.buyConsumerCard takes the total first, so the arguments go in the reverse
        // of this method's order.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().buyConsumerCard(total, cardId), new Consumer<TradeNoBean>() {
            @Override
            public void accept(@NonNull TradeNoBean tradeNoBean) throws Exception {
                // On success the view gets the trade data; nothing here goes on to request prepay
                // data.
                if("0".equals(tradeNoBean.getCode()))
                    mView.getTradeNoSuccess(tradeNoBean.getData());
                else
                    mView.showError(tradeNoBean.getMsg());
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }
    /**
     * 支付宝预支付信息
     * @param id 订单号
     */
    @Override
    public void aliPrepay(String id) {
        // The id is forwarded as is to aliCardPrePay; a failed code shows the server message
        // instead of prepay data.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().aliCardPrePay(id), new Consumer<AliPayInfoBean>() {
            @Override
            public void accept(@NonNull AliPayInfoBean bean) throws Exception {
                if("0".equals(bean.getCode()))
                    mView.setAliPrePayInfo(bean.getData());
                else//预支付失败
                    mView.showError(bean.getMsg());
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }
    /**
     * 微信预支付信息
     * @param id 订单号
     */
    @Override
    public void wxPrepay(String id) {
        // Same as aliPrepay except for the endpoint, wxCardPrePay, and the view callback,
        // setWxPrePayInfo.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().wxCardPrePay(id), new Consumer<WxPayInfoBean>() {
            @Override
            public void accept(@NonNull WxPayInfoBean bean) throws Exception {
                if("0".equals(bean.getCode()))
                    mView.setWxPrePayInfo(bean.getData());
                else
                    mView.showError(bean.getMsg());
            }
        },new ThrowableConsumer());
        // The Disposable is added to mRxManager, like those of the other three requests.
        mRxManager.add(disposable);
    }
}
