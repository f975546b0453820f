/*
 * Links the strategy list screen to its presenter. strategyList takes a gift id, page and size
 * strings and an array of keyword ids, and the View gets a StrategyBean payload or showFailed.
 * onStart is empty, so loading starts only from strategyList.
 */
package com.dralabex.shihanbainian.modules.gift.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.gift.bean.StrategyBean;

public interface GiftStrategyContract {
    interface View extends BaseView {
        void showData(StrategyBean.DataBean data);

        void showFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void strategyList(String gift_id, String page, String size, String[] keyword_ids);

        @Override
        public void onStart() {
        }
    }
}
