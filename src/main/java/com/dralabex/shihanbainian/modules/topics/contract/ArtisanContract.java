/*
 * Pairs a view that receives the artisan list data with a presenter that fetches it; the
 * presenter's onStart is empty, so nothing loads until getArtisanList is called.
 */
package com.dralabex.shihanbainian.modules.topics.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.topics.beans.ArtisanBean;

public interface ArtisanContract {
    interface View extends BaseView {
        void showArtisanList(ArtisanBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getArtisanList(String uid, String cate);

        @Override
        public void onStart() {
        }
    }
}
