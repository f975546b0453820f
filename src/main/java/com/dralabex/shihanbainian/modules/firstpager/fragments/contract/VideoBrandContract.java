/*
 * Pairs a view that displays the list of video brands with an abstract presenter whose onStart is
 * empty, so the list loads only when getVideoBrand is called.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoBrandBean;

import java.util.List;

public interface VideoBrandContract {

    interface View extends BaseView {
        void showVideoBrands(List<VideoBrandBean.DataBean> dataBeanList);
    }

    abstract class Presenter extends BasePresenter<VideoBrandContract.View> {

        @Override

        public void onStart() {

        }

        public abstract void getVideoBrand();

    }
}
