/*
 * Pairs the view that displays the full brand list with an abstract presenter whose onStart does
 * nothing, so loading begins only when getAllBrands is called.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllBrandBean;

import java.util.List;

public interface AllBrandsContract {

    interface View extends BaseView {
        void showAllBrands(List<AllBrandBean.DataBean> beanList);
    }

    abstract class Presenter extends BasePresenter<AllBrandsContract.View> {

        @Override
        public void onStart() {

        }

        public abstract void getAllBrands();
    }
}
