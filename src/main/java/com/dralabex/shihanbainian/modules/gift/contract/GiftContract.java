/*
 * Ties the gift home screen to its presenter. gift(type, id) is the only request, and the View
 * offers showGift for a GiftBean payload and loadFailed and loadError for the two failure paths.
 * onStart is empty, so nothing loads until gift is called.
 */
package com.dralabex.shihanbainian.modules.gift.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.gift.bean.GiftBean;

public interface GiftContract {
    interface View extends BaseView {
        void showGift(GiftBean.DataBean dataBean);

        void loadFailed();

        void loadError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void gift(String type, String id);

        @Override
        public void onStart() {
        }
    }
}
