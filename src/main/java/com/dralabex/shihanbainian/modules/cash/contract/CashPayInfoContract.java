/*
 * Pairs the cash-record detail screen with its presenter. The presenter fetches one record by id
 * and passes its data to showData, and onStart does nothing.
 */
package com.dralabex.shihanbainian.modules.cash.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.cash.bean.CashInfoBean;

public interface CashPayInfoContract {
    interface View extends BaseView{
        void showData(CashInfoBean.DataBean dataBean);
    }

    abstract class Presenter extends BasePresenter<View>{
        @Override
        public void onStart() {
        }
        public abstract void getBalanceCashInfo(String cashId);
    }
}
