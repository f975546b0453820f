/*
 * Serves the spread screen with four requests. favorite and productRem fetch pages of two list
 * kinds, remList fetches a third list from an address built from type and page, and delete removes
 * a favorite by id. The list requests call their matching show method on code "0" and loadFailed
 * otherwise. delete reports only success, through showResult with the returned sh_type. Every
 * request adds its Disposable to mRxManager and sends errors to ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.partner.bean.DeleteBean;
import com.dralabex.shihanbainian.modules.partner.bean.MySpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.ShSpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.SubBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SpreadPresenter extends SpreadContract.Presenter{
    @Override
    public void favorite(String page,String type) {
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().favorite(page,type), new Consumer<MySpreadBean>() {
                    @Override
                    public void accept(@NonNull MySpreadBean bean) throws Exception {
                       if ("0".equals(bean.getCode())) {
                            mView.showMySpreadList(bean.getData());
                        }else{
                            mView.loadFailed();
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void productRem(String page,String type) {
        // Same flow as favorite, but the result is ShSpreadBean, whose DataBean goes to
        // showShSpreadList.
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().productRem(page,type), new Consumer<ShSpreadBean>() {
                    @Override
                    public void accept(@NonNull ShSpreadBean bean) throws Exception {
                        if ("0".equals(bean.getCode())) {
                            mView.showShSpreadList(bean.getData());
                        }else{
                            mView.loadFailed();
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void delete(String id) {
        // Only code "0" is reported; any other code produces no callback, so a failed delete does
        // not trigger loadFailed.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().addDeleteFavorite(id), new Consumer<DeleteBean>() {
            @Override
            public void accept(@NonNull DeleteBean bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    mView.showResult(bean.getData().getSh_type());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void remList(String type,String page) {
        // The address is assembled here from type and page joined by a hyphen; for example, type 2
        // and page 1 give 2-1. favorite and productRem instead pass their raw values to
        // RetrofitUtil.
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().remList("https://sapi.mall.example/1/collection/rem_list/"+type+"-"+page+".html"), new Consumer<SubBean>() {
                    @Override
                    public void accept(@NonNull SubBean bean) throws Exception {
                        if ("0".equals(bean.getCode())) {
                            mView.showRemList(bean.getData());
                        }else{
                            mView.loadFailed();
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
