/*
 * Declares the logistics screen. The presenter fetches tracking through getLogistList or
 * getRefoundTrack, each taking an after-sale number. The view receives a LogistBean.DataBean
 * through showLogist or showRefundLogist, which both take that same type.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.aftersale.bean.LogistBean;

public interface LogistContract {

    interface View extends BaseView {

        void showLogist(LogistBean.DataBean data);

        void showRefundLogist(LogistBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<LogistContract.View> {

        public abstract void getLogistList(String afterNo);

        public abstract void getRefoundTrack(String afterSaleNo);

        @Override
        public void onStart() {

        }

    }

}
