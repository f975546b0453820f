/*
 * Implements the category screen presenter with two requests whose Disposables join mRxManager.
 * The first-level list is shown only when the response code is the string 0; otherwise its message
 * goes to loadFail. A network error runs ThrowableConsumer's handling first and then calls
 * loadError with an empty message. The brand list forwards non-null data and stays silent
 * otherwise.
 */
package com.dralabex.shihanbainian.modules.category.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.category.beans.CategoryBrandBean;
import com.dralabex.shihanbainian.modules.category.beans.CategoryFirstBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CategoryPresenter extends CategoryContract.Presenter {

    @Override
    public void getCategoryClassOneList() {
        Disposable subscribe =
                toSubscribe(RetrofitUtil.getInstance().getCategoryClassOneList("https://sapi.shop.example/1/category.html"),new Consumer<CategoryFirstBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CategoryFirstBean bean) throws Exception {
                        // Compared as text: only exactly "0" shows the menu, and any other code,
                        // null included, goes to loadFail.
                        if ("0".equals(bean.getCode())) {
                            mView.showClassOneMenu(bean.getData());
                        }else{
                            mView.loadFail(bean.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // Runs after super.accept, so the base error handling happens before the
                        // view is told; no message text is passed.
                        mView.loadError("");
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
                        // A missing body or missing data produces no view callback at all.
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
