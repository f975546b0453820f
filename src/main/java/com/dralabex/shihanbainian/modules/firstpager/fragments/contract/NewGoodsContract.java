/*
 * Pairs a view for new-goods discount data, which also has a showFailed path for rejected
 * responses, with an abstract presenter whose empty onStart leaves fetching to getNewGoodDiscount.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.NewGoodDiscountBean;

public interface NewGoodsContract {

    interface View extends BaseView {
        void showNewGoodDiscount(NewGoodDiscountBean.DataBean list);

        void showFailed();


    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {

        }

        public abstract void getNewGoodDiscount();
    }
}
