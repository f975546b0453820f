/*
 * Links the gift scene screen to its presenter. giftScene takes a scene id, page, price bounds,
 * sort field and sort order, all as strings, and the View receives either a GiftSceneBean payload
 * through showData or a bare showFailed. onStart is empty, so loading starts only from giftScene.
 */
package com.dralabex.shihanbainian.modules.gift.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.gift.bean.GiftSceneBean;

public interface GiftSceneContract {
    interface View extends BaseView {
        void showData(GiftSceneBean.DataBean data);

        void showFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void giftScene(String id, String page, String lowPrice, String highPrice, String sortField, String sortOrder);

        @Override
        public void onStart() {
        }
    }
}
