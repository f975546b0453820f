/*
 * Defines the contract between the order confirmation screen and its presenter: the View receives
 * the confirmed goods, computed prices, the generated order and Alipay or WeChat prepay data, and
 * the Presenter declares the requests that produce them. The methods fit a sequence: confirm goods
 * by cart or buy-now, price the order as options change, generate the order, then request prepay
 * data with an order number. Every argument is a String, and the implementation leaves optional
 * ones out of the request when they are empty.
 */
package com.dralabex.shihanbainian.modules.order.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.order.beans.AliPayInfoBean;
import com.dralabex.shihanbainian.modules.order.beans.ConfirmBean;
import com.dralabex.shihanbainian.modules.order.beans.ConfirmPriceBean;
import com.dralabex.shihanbainian.modules.order.beans.InvoiceBean;
import com.dralabex.shihanbainian.modules.order.beans.WxPayInfoBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;

import java.util.Map;

public interface ConfirmContract {
    /**
     * Callbacks named Failed or Fail receive the server's msg text.
     */
    interface View extends BaseView {
        //获取下单确认页面
        void confirmCartSuccess(ConfirmCartBean.DataBean data);

        /**
         * Called with the server message when confirming cart goods returns a code other than 0.
         */
        void confirmGoodsFailed(String msg);

        //获取最终价格计算结果
        void confirmPriceSuccess(ConfirmPriceBean.DataBean data);


        //最终下订单之后返回的结果
        void confirmOrderResult(ConfirmBean.DataBean data);

        //下单失败
        void generateOrderFailed(String msgs);

        //立即购买失败
        void buyRightNowFail(String msg);

        //打开支付宝支付
        void setAliPrePayInfo(AliPayInfoBean.DataBean data);

        //打开微信支付
        void setWxPrePayInfo(WxPayInfoBean.DataBean data);
    }

    /**
     * Each abstract method starts one request whose result arrives later through a matching View
     * callback rather than as a return value.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取支付宝需要参数
        public abstract void aliPrepay(String order_no);

        //获取微信需要参数
        public abstract void wxPrepay(String order_no);

        //立即购买，下单页
        public abstract void buyRightNow(String address_id, String product_id,
                                         String product_num, String is_group_buy,
                                         String is_original_price, String teamId);

        //购物车确认商品，获得商品列表和默认的快递地址等。
        public abstract void confirmGoods(String customerId, String address_id,
                                          String[] productIds, String is_group_buy,
                                          String is_original_price, String teamId);

        //订单确认页获得折扣和优惠券对应的订单价格
        public abstract void confirmOrderPrice(String address_id, String balance,
                                               String bupiao, String product_id,
                                               String product_num,
                                               String[] productIds, String salesrule_id,
                                               String is_group_buy, String is_original_price,
                                               String teamId);

        //最终生成订单
        public abstract void generateOrder(String is_join_partner,
                                           String address_id,
                                           String balance,
                                           String bupiao,
                                           String checkout_type,
                                           Map<String, InvoiceBean> invoice,
                                           String[] productIds,
                                           Map<String, String> remark,
                                           String salesrule_id, String isGroupBuy,
                                           String isOriginalPrice, String teamId);

        /**
         * Empty, so this presenter does no work in onStart.
         */
        @Override
        public void onStart() {
        }

    }


}
