/*
 * Ties the coupon screen to its presenter. The presenter fetches one of three coupon lists by
 * page, and the view is told of the data or of a failure.
 */
package com.dralabex.shihanbainian.modules.coupon.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.coupon.beans.CouponBean;

public interface CouponContract {
    interface View extends BaseView {
        /**
         * CouponPresenter delivers every list through this method, whichever of the three was
         * asked for.
         */
        void onListSuccess(CouponBean.DataBean dataBean);

        /**
         * Declared for a per-list result, but CouponPresenter never calls it.
         */
        void onUseLessListSuccess(CouponBean.DataBean dataBean);

        void onUsedListSuccess(CouponBean.DataBean dataBean);

        /**
         * Called both when the response code is not "0" and when the request throws.
         */
        void loadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        //待使用
        public abstract void getNouseSalesruleList(String page, String pageSize);

        //已使用
        public abstract void getUseSalesruleList(String page, String pageSize);

        //已失效
        public abstract void getFailureSalesruleList(String page, String pageSize);

        /**
         * Empty, so nothing loads until the view calls one of the fetch methods.
         */
        @Override
        public void onStart() {
        }
    }
}
