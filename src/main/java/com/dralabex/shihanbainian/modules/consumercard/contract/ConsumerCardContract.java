/*
 * Declares the view and presenter contract for buying a consumer card. The presenter fetches
 * channel data, creates a trade for a card purchase, and requests Alipay or WeChat prepay data.
 * The view receives each result or an error message. onStart is empty, so nothing is requested
 * until the view calls one of these methods.
 */
package com.dralabex.shihanbainian.modules.consumercard.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.consumercard.beans.ChannelBean;
import com.dralabex.shihanbainian.modules.consumercard.beans.TradeNoBean;
import com.dralabex.shihanbainian.modules.order.beans.AliPayInfoBean;
import com.dralabex.shihanbainian.modules.order.beans.WxPayInfoBean;

/**
 * 思涵币相关接口
 *
 */

public interface ConsumerCardContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getChannel(String channelId);
        /**
         * The cardId and total strings are passed through unchanged; no amount is parsed or
         * checked here.
         */
        public abstract void buyConsumerCard(String cardId,String total);

        public abstract void aliPrepay(String id);
        public abstract void wxPrepay(String id);

        @Override
        public void onStart() {
        }
    }

    interface View extends BaseView {
        void getChannelSuccess(ChannelBean.DataBean channelBean);
        void getTradeNoSuccess(TradeNoBean.DataBean data);
        void showError(String msg);
        void setAliPrePayInfo(AliPayInfoBean.DataBean bean);
        void setWxPrePayInfo(WxPayInfoBean.DataBean bean);
        /**
         * The presenter calls showFailed only when the channel request fails; purchase and prepay
         * failures go to showError.
         */
        void showFailed(String msg);
    }
}
