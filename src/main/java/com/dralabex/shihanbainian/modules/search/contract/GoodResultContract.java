/*
 * Pairs the goods-search screen with its presenter: the presenter takes the filters and a page,
 * and reports back through the view either the result data or a failure.
 */
package com.dralabex.shihanbainian.modules.search.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.search.SearchGoodBean;

import java.util.List;
import java.util.Map;

public interface GoodResultContract {
    interface View extends BaseView {

        void showSearchGood(SearchGoodBean.DataBean data);
        void loadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {

        }

        /**
         * onStart is left empty, so nothing runs until searchGoodList is called.
         */
        public abstract void searchGoodList(Map<String,String> keyword,List<String> brandArray,List<String> categoryArray,
                                            String  maxPrice,String minPrice,String discount,String size,String color
                ,String orderKey,String page);

    }
}
