/*
 * Declares the video screen's view and an abstract presenter with an empty onStart and three
 * loading calls. The view receives a brand list, search results, the list header or the video
 * list, or is told the videos failed to load.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.BrandListBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.SearchVideoBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoListBean;

import java.util.List;

public interface VideoContract {
    interface View extends BaseView {
        void showBrandList(List<BrandListBean.DataBean> dataBeanList);

        void showSearchList(SearchVideoBean.DataBean data);

        void showVideoHead(VideoListBean.DataBean dataBean);

        void showVideoList(VideoListBean.DataBean data);

        void showVideoFailed();
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {

        }

        public abstract void getBrandList();

        /**
         * getVideoList takes a search text as a fourth argument, while getSearchList takes only
         * brand, sort and page.
         */
        public abstract void getVideoList(String brandPostOn, String sortPostOn, String page, String searchText);
        public abstract void getSearchList(String brandPostOn, String sortPostOn, String page);
    }
}
