/*
 * Pairs the collected-shops view with a presenter that loads the list from a token and a user id,
 * token first. The view gets the whole data block, and onStart starts nothing.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.personal.beans.CollectShopBean;

public interface ShopListContract {
    interface View extends BaseView {
        void showShopList(CollectShopBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCollectShopList(String token, String userId);

        @Override
        public void onStart() {
        }
    }
}
