/*
 * Connects the red-packet order detail screen to its presenter. The view asks by trade number and
 * gets the detail data back.
 */
package com.dralabex.shihanbainian.modules.coupon.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.coupon.beans.RedPackedDetailBean;

public interface RedPackedDetailContract {
    interface View extends BaseView {
        /**
         * This is the only callback, so the view hears of success but never of failure.
         */
        void getDetailSuccess(RedPackedDetailBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRedPackedOrderDetail(String tradeNo);

        @Override
        public void onStart() {
        }
    }
}
