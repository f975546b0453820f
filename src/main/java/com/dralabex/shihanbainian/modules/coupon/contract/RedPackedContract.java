/*
 * Connects the red-packet history screen to its presenter. The income and spending lists are each
 * fetched by page and each has its own success callback.
 */
package com.dralabex.shihanbainian.modules.coupon.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.coupon.beans.RedPackedListBean;

public interface RedPackedContract {
    interface View extends BaseView {
        void redPackedFrom(RedPackedListBean.DataBean dataBean);

        void redPackedpayFor(RedPackedListBean.DataBean dataBean);

        /**
         * Shared by both lists, so it does not say which request failed.
         */
        void loadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        //红包获得列表
        public abstract void getRedPackedFrom(String page, String pageSize);

        //红包支出列表
        public abstract void getRedPackedPayFor(String page, String pageSize);

        @Override
        public void onStart() {
        }
    }
}
