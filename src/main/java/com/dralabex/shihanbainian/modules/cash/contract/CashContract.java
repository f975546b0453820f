/*
 * Pairs the balance screens with their presenter. The presenter fetches income, spending or
 * withdrawal pages for a user id and member token. The view receives each page's data object, or
 * loadFailed.
 */
package com.dralabex.shihanbainian.modules.cash.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceCashBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceGainBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceOrderBean;

public interface CashContract {
    interface View extends BaseView {
        void showBalanceCash(BalanceCashBean.DataBean dataBean);

        void showBalanceOrder(BalanceOrderBean.DataBean dataBean);

        void showBalanceGain(BalanceGainBean.DataBean dataBean);

        void loadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBalanceGain(String userId, String memberToken);

        public abstract void getBalanceOrder(String userId, String memberToken);

        public abstract void getBalanceCash(String userId, String memberToken);

        /**
         * Left empty, so starting the presenter fetches nothing; a page is loaded only when one of
         * the get methods is called.
         */
        @Override
        public void onStart() {
        }
    }
}
