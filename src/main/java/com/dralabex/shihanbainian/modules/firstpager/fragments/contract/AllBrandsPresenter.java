/*
 * Fetches every brand from a fixed URL and passes the data list to the view when the response
 * message is "success". Any other message is dropped, and request errors go to ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllBrandBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AllBrandsPresenter extends AllBrandsContract.Presenter {
    @Override
    public void getAllBrands() {
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().getAllBrands("https://sapi.store.example/1/brand/all.html"),
                new Consumer<AllBrandBean>() {
                    @Override
                    public void accept(@NonNull AllBrandBean bean) throws Exception {
                        // Success is judged by getMsg, not by a code, so a message such as "fail"
                        // produces no view call.
                        if ("success".equals(bean.getMsg())) {
                            mView.showAllBrands(bean.getData());
                        }
                    }
                },
                new ThrowableConsumer()
        );
        mRxManager.add(disposable);
    }

}
