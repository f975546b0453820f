/*
 * Declares the link between the category detail screen and its presenter. The presenter can run a
 * filtered search, fetch one brand's products, or fetch a category's brand list. The view receives
 * search results with a flag saying whether they come from a new search, a bare search-error
 * signal, or brand data.
 */
package com.dralabex.shihanbainian.modules.category.contract;

import android.support.annotation.NonNull;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.category.beans.CategoryBrandBean;
import com.dralabex.shihanbainian.modules.search.SearchGoodBean;

import java.util.List;
import java.util.Map;

public interface CategoryDetailContract {
    interface View extends BaseView {
        //加载搜索商品界面
        void showSearchGood(SearchGoodBean.DataBean data, boolean newSearch);
        //搜索数据错误
        void searchError();
        //品牌列表
        void showBrandList(CategoryBrandBean.DataBean data);

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Left empty, so starting this presenter loads nothing by itself; the view has to call one
         * of the fetch methods.
         */
        @Override
        public void onStart() {

        }

        //获取搜索列表
        public abstract void getBrandGoodList(boolean newSearch, Map<String, String> spec_filter, List<String> ids, String min_price,
                                              String max_price, String page, String per_page,
                                              String sh_offer_type, String sh_free_delivery,
                                              String sh_sort_by, String search_keyword);

        //获取品牌商品
        public abstract void  getProductList(String brand_id, String cid, String minPrice, String maxPrice, String sort);
        //获取品牌列表
        public abstract void getCategoryBrandList( @NonNull String id);

    }
}
