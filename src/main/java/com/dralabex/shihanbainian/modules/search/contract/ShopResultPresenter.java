/*
 * Sends the keyword to the brand search and hands the returned list to the view on success. The
 * subscription is kept in mRxManager with the presenter's others.
 */
package com.dralabex.shihanbainian.modules.search.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.search.SearchBrandBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShopResultPresenter extends ShopResultContract.Presenter {
    @Override
    public void searchShopList(String keyword) {
        // The keyword is passed on as given, with no trimming or encoding here.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getSearchBrandList(keyword),
                new Consumer<SearchBrandBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SearchBrandBean searchGoodList) throws Exception {
                        // A "success" message shows the shops; any other message is a failure.
                        if("success".equals(searchGoodList.getMsg())) {
                            // The data list is passed on unchecked, so the view may get null or an
                            // empty list even when the message is success.
                            mView.showSearchBrand(searchGoodList.getData());
                        } else {
                            mView.loadFailed();
                        }
                    }
                }, new ThrowableConsumer(){
                    // Errors go to the shared ThrowableConsumer handling, then to the view.
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.loadFailed();
                    }
                });
        mRxManager.add(disposable);
    }
}
