/*
 * Fetches one page of after-sale records for a status and a page number, and reports every outcome
 * to the view. Code "0" passes the page data, any other code passes the server's message, and a
 * thrown error passes a fixed network-failure text. The Disposable is added to mRxManager.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.aftersale.bean.AfterSaleListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AfterSaleListPresenter extends AfterSaleListContract.Presenter {
    @Override
    public void getAfterSaleListBean(String status, String page) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getAfterSaleList(status,page),
                new Consumer<AfterSaleListBean>() {
                    @Override
                    public void accept(@NonNull AfterSaleListBean bean) throws Exception {

                        if("0".equals(bean.getCode())){
                            mView.getAfterListSuccess(bean.getData());
                        }else{
                            // The server's own message is forwarded here and may be null if the
                            // response has none.
                            mView.getAfterListFailed(bean.getMsg());
                        }
                    }
                },
                new ThrowableConsumer() {
                    // Runs the base handler first so its error handling still happens, then
                    // notifies the view so that a failed request still produces a failure
                    // callback.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.getAfterListFailed("网络连接失败");
                    }
                });
            mRxManager.add(disposable);
    }
}
