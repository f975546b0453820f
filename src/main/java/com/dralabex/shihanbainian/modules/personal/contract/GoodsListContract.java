/*
 * Pairs the collected-goods view with its presenter; page and page size travel as strings, and
 * because onStart does nothing, loading starts only when the view calls getCollectGoodsList.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.personal.beans.GoodsBean;

public interface GoodsListContract {
    interface View extends BaseView {
        void showGoodsList(GoodsBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCollectGoodsList(String page, String pageSize);

        @Override
        public void onStart() {
        }
    }
}
