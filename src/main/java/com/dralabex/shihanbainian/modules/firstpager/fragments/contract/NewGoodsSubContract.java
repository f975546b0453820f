/*
 * Pairs a view that shows one event's discounted products with an abstract presenter whose empty
 * onStart leaves loading to getNewProductDiscoutList, called with an event id.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.NewProductDiscountBean;

public interface NewGoodsSubContract {

    interface View extends BaseView {
        void showDiscountList(NewProductDiscountBean.DataBean list);


    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {

        }

        public abstract void getNewProductDiscoutList(String eid);
    }
}
