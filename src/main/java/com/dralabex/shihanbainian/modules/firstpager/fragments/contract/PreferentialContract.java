/*
 * Declares the view for preferential product data, with one method for each of three outcomes
 * (data, rejected response, request error). Its presenter has package access and an empty onStart,
 * so subclasses must live in this package.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.PreferentialBean;

public class PreferentialContract {

    public interface View extends BaseView {

        void showData(PreferentialBean.DataBean data);

        void showFailed();

        void showError();
    }

    abstract static class Presenter extends BasePresenter<PreferentialContract.View> {


        @Override
        public void onStart() {
        }

        public abstract void newProduct(String pid, String did);
    }
}
