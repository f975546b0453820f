/*
 * Pairs the collected-videos view with a presenter that loads the list from a token and a user id,
 * token first. The view gets the whole data block, videos and total, and onStart starts nothing.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.personal.beans.CollectVideoBean;

public interface VideoListContract {
    interface View extends BaseView {
        void showCollectVideoList(CollectVideoBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCollectVideoList(String token, String userId);

        @Override
        public void onStart() {
        }
    }
}
