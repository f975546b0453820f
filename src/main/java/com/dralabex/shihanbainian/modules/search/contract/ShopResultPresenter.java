package com.dralabex.shihanbainian.modules.search.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.search.SearchBrandBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShopResultPresenter extends ShopResultContract.Presenter {
    @Override
    public void searchShopList(String keyword) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getSearchBrandList(keyword),
                new Consumer<SearchBrandBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SearchBrandBean searchGoodList) throws Exception {
                        // Only a "success" message reaches the view; any other message ends here
                        // with no view callback.
                        if("success".equals(searchGoodList.getMsg())) {
                            mView.showSearchBrand(searchGoodList.getData());
                        }
                    }
                }, new ThrowableConsumer(){
                    // Errors go only to the shared ThrowableConsumer handling, and the view is not
                    // notified.
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        super.accept(throwable);
                    }
                });
        mRxManager.add(disposable);
    }
}
