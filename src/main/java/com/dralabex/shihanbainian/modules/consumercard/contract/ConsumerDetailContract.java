/*
 * Contract for the card detail screen: the presenter takes a card code and the view receives the
 * parsed detail data. No failure callback is declared, so the view only ever hears about success.
 */
package com.dralabex.shihanbainian.modules.consumercard.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.consumercard.beans.CardDetailBean;

/**
 * 我的思涵币相关
 *
 */

public interface ConsumerDetailContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getConsumerDetail(String sh_card_code);

        @Override
        public void onStart() {
        }
    }

    interface View extends BaseView {
        void showConsumerCardDetail(CardDetailBean.DataBean dataBean);
    }
}
