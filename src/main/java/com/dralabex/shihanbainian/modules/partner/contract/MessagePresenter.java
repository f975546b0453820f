/*
 * Implements the message contract with two RetrofitUtil requests whose results come back through
 * mView. inform reports either showList or loadFailed depending on the response code. informView
 * calls showDetail only on code "0" and otherwise makes no callback. Both methods route errors to
 * ThrowableConsumer and add their Disposable to mRxManager.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.partner.bean.MessageDetailBean;
import com.dralabex.shihanbainian.modules.partner.bean.MsgBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void inform(String type, String page) {
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().inform(type, page), new Consumer<MsgBean>() {
                    @Override
                    public void accept(@NonNull MsgBean bean) throws Exception {
                        // The literal "0" is compared first, so a null code does not throw and
                        // falls through to loadFailed.
                        if ("0".equals(bean.getCode())) {
                            mView.showList(bean.getData());
                        }else {
                            mView.loadFailed();
                        }
                    }
                }, new ThrowableConsumer());
        // The Disposable is kept with the presenter's other subscriptions in mRxManager rather
        // than being dropped.
        mRxManager.add(disposable);
    }

    @Override
    public void informView(String id) {
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().informView(id), new Consumer<MessageDetailBean>() {
                    @Override
                    public void accept(@NonNull MessageDetailBean bean) throws Exception {
                        // Unlike inform, a non-"0" code here produces no callback, so the view
                        // cannot tell a failed detail load from one still in progress.
                        if ("0".equals(bean.getCode())) {
                            mView.showDetail(bean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
