/*
 * Declares the discount and coupon screen's contract: the Presenter recomputes the order price for
 * a chosen salesrule, balance and bupiao, and the View receives the priced data.
 */
package com.dralabex.shihanbainian.modules.order.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.order.beans.ConfirmPriceBean;

public interface DiscountChooseContract {
    interface View extends BaseView{

        //计算折扣和优惠券对应的金额
        public void confirmPriceSuccess(ConfirmPriceBean.DataBean data);

        //计算金额失败
        public void confirmPriceFialed();

    }
    /**
     * Its confirmOrderPrice takes no group-buy or team arguments, unlike the confirmation screen's
     * version.
     */
    abstract class Presenter extends BasePresenter<View>{

        //折扣和优惠券对应的商品价格
        public abstract void confirmOrderPrice(String address_id, String balance,
                                               String bupiao, String product_id,
                                               String product_num,
                                               String[] productIds, String salesrule_id,
                                               String is_original_price);

        @Override
        public void onStart() {
        }
    }
}
