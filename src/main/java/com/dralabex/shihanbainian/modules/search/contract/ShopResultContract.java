/*
 * Links the shop-search screen to its presenter: searchShopList takes a single keyword, and the
 * view receives either the list of shop results or a failure signal.
 */
package com.dralabex.shihanbainian.modules.search.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.search.SearchBrandBean;

import java.util.List;

public interface ShopResultContract {
    interface View extends BaseView {
        void showSearchBrand(List<SearchBrandBean.DataBean> searchBrandList);
        void loadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {

        }

        public abstract void searchShopList(String keyword);

    }
}
