/*
 * Loads or closes one after-sale by its number through RetrofitUtil, adding each Disposable to
 * mRxManager. Loading the detail checks only that the bean and its data are non-null and ignores
 * the response code. Closing checks for code "0" and otherwise reports a fixed failure message.
 * Network errors in both paths go to a plain ThrowableConsumer, so the view hears nothing about
 * them.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.aftersale.bean.AfterSaleBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AfterSaleDetailPresenter extends AfterSaleDetailContract.Presenter {
    @Override
    public void getAfterSaleDetail(String afterSaleNo) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getAfterSales(afterSaleNo),
                new Consumer<AfterSaleBean>() {
                    @Override
                    public void accept(@NonNull AfterSaleBean bean) throws Exception {
                        // A null bean or null data skips the view call entirely, so the screen
                        // receives neither detail nor error.
                        if(bean!=null && bean.getData()!=null){
                            mView.showAfterSaleInfo(bean.getData());
                        }
                    }
                },
                new ThrowableConsumer()
        );
        mRxManager.add(disposable);
    }

    @Override
    public void closeAfterSale(String afterSaleNo) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().closeAfterSale(afterSaleNo),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean bean) throws Exception {
                        // Every code other than "0", including a null code, takes the failure
                        // branch with the same fixed text.
                        if("0".equals(bean.getCode())){
                            mView.closeAfterSaleSuccess();
                        }else{
                            mView.failed("关闭售后失败");
                        }
                    }
                },
                new ThrowableConsumer()
        );
        mRxManager.add(disposable);
    }
}
