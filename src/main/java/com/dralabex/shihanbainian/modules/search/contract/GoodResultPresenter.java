/*
 * Turns the search filters into one request for a page of goods and routes the reply to the view.
 * The keyword map becomes JSON, brand and category lists become comma-separated strings, and the
 * order key is normalised before the call. The subscription is then kept in mRxManager with the
 * presenter's others.
 */
package com.dralabex.shihanbainian.modules.search.contract;

import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.search.SearchGoodBean;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class GoodResultPresenter extends GoodResultContract.Presenter {
    @Override
    public void searchGoodList(Map<String,String> keyword, List<String> brandArray, List<String> categoryArray,
                               String maxPrice, String minPrice, String discount, String size, String color, String orderKey, final String page) {
        Gson gson = new Gson();
        // Gson turns a null map into the text null rather than skipping it.
        String searchKeyword = gson.toJson(keyword);
        StringBuilder brandStr = new StringBuilder();
        if (brandArray != null) {
            for (String id : brandArray) {
                // Commas go only between ids: a list of 3, 7 and 9 gives "3,7,9", and a null or
                // empty list gives an empty string.
                if (brandStr.length() == 0) {
                    brandStr.append(id);
                } else {
                    brandStr.append("," + id);
                }
            }
        }
        // Holds the category ids, joined the same way as brands, and is sent in the slot after
        // them.
        StringBuilder keywordStr = new StringBuilder();
        if (categoryArray != null) {
            for (String id : categoryArray) {

                if (keywordStr.length() == 0) {
                    keywordStr.append(id);
                } else {
                    keywordStr.append("," + id);
                }
            }
        }
        // "new" is the default ordering and is sent as an empty key
        if ("new".equals(orderKey)) {
            orderKey = "";
        }
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getSearchGoodList(
                "https://sapi.mall.example/1/search/search", searchKeyword, brandStr.toString(), keywordStr.toString(), maxPrice,
                minPrice, discount, size, color, orderKey, page),
                new Consumer<SearchGoodBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SearchGoodBean searchGoodList) throws Exception {

                        // A missing body or missing data ends in loadFailed, just like a network
                        // error does.
                        if (searchGoodList != null && searchGoodList.getData() != null) {
                            mView.showSearchGood(searchGoodList.getData());
                        } else {
                                mView.loadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mView.loadFailed();

                    }
                });
        mRxManager.add(disposable);
    }
}
