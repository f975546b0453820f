/*
 * Implements the category detail presenter with three network requests. Each request is wrapped by
 * toSubscribe with a success consumer and an error consumer, and its Disposable is added to
 * mRxManager. getBrandGoodList flattens its filters into request parameters and reports either
 * results or searchError. getProductList and getCategoryBrandList build the whole request path
 * from their arguments and report only non-null data, leaving failures to ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.category.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.category.beans.CategoryBrandBean;
import com.dralabex.shihanbainian.modules.search.SearchGoodBean;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class CategoryDetailPresenter  extends CategoryDetailContract.Presenter{

    @Override
    public void getBrandGoodList(boolean newSearch, Map<String, String> spec_filter, List<String> ids, String min_price,
                                 String max_price, String page, String per_page,
                                 String sh_offer_type, String sh_free_delivery, String sh_sort_by,
                                 String search_keyword) {

        // The spec filter travels as a single JSON string; Gson writes a null map as the text null
        // and an empty map as {}.
        String value = new Gson().toJson(spec_filter);
        // Joins ids with commas and no spaces, e.g. ["12","7","30"] becomes 12,7,30; a null or
        // empty list gives an empty string.
        StringBuilder cid = new StringBuilder();
        if (ids != null) {
            for (String i : ids) {
                if (cid.length() == 0) {
                    cid.append(i);
                } else {
                    cid.append("," + i);
                }
            }
        }

        // The sort value new is sent as an empty string; any other value, null included, is passed
        // through unchanged.
        String sorting = "new".equals(sh_sort_by)?"":sh_sort_by;
        Disposable subscribe =
                toSubscribe(RetrofitUtil.getInstance().getSearchGoodList("https://sapi.shop.example/1/search/search",
                        value, cid.toString(), min_price,
                        max_price, page, per_page,
                        sh_offer_type, sh_free_delivery, sorting,
                        search_keyword),new Consumer<SearchGoodBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SearchGoodBean bean) throws Exception {
                        // A null body or null data is reported through searchError, the same
                        // callback used for a network failure.
                        if (bean != null && bean.getData() != null ) {
                            mView.showSearchGood(bean.getData(),newSearch);
                        }else{
                            mView.searchError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        mView.searchError();
                    }
                });

        mRxManager.add(subscribe);

    }

    @Override
    public void getProductList(String brand_id, String cid, String minPrice, String maxPrice, String sort) {
        // The path is built by concatenation: brand_id 5, cid 12, sort 2 and prices 10 and 99 give
        // .../cid_12/brand_id_5/sort_2/10-99.html, and a null argument appears as the text null.
        Disposable subscribe =
                toSubscribe(RetrofitUtil.getInstance().getProductList("https://sapi.shop.example/1/category/get_product_list/cid_"+ cid+"/brand_id_"+brand_id+"/sort_"+sort+"/"+minPrice+"-"+maxPrice+".html"),new Consumer<SearchGoodBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SearchGoodBean bean) throws Exception {
                        // newSearch is fixed to true here, and null data produces no view
                        // callback, unlike getBrandGoodList.
                        if (bean != null && bean.getData() != null ) {
                            mView.showSearchGood(bean.getData(),true);
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        super.accept(throwable);

                    }
                });
        mRxManager.add(subscribe);
    }

    @Override
    public void getCategoryBrandList(@android.support.annotation.NonNull String id) {
        Disposable subscribe =
                toSubscribe(RetrofitUtil.getInstance().getCategoryBrandList("https://sapi.shop.example/1/category/get_brand_list/cid_"+id+".html"),new Consumer<CategoryBrandBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CategoryBrandBean bean) throws Exception {
                        if (bean != null && bean.getData() != null ) {
                            mView.showBrandList(bean.getData());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        super.accept(throwable);
                    }
                });
        mRxManager.add(subscribe);
    }


}
