/*
 * Contract for the user's card list: the presenter requests the whole list with no paging
 * arguments, and the view either shows the returned data or a load-failure state.
 */
package com.dralabex.shihanbainian.modules.consumercard.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.consumercard.beans.CardListBean;

/**
 * 我的消费卡
 * @请求接口
 *
 */

public interface MyConsumerCartContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getConsumerCardList();

        @Override
        public void onStart() {
        }
    }

    interface View extends BaseView {
        void showCardList(CardListBean.DataBean dataBean);
        void showLoadFail();
    }
}
