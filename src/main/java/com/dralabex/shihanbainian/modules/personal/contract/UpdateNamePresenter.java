/*
 * Sends a map of user fields to the update-user-info call through RetrofitUtil, passes failures to
 * a ThrowableConsumer and adds the subscription to mRxManager.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class UpdateNamePresenter extends UpdateNameContract.Presenter {

    @Override
    public void updateUserInfo(Map<String, String> map) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().updateUserInfo(map),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean baseBean) throws Exception {
                        if ("success".equals(baseBean.getMsg())) {

                        }
                    }
                }, new ThrowableConsumer());
        // Keeping the Disposable in mRxManager holds this request alongside the presenter's other
        // subscriptions instead of leaving it unreferenced.
        mRxManager.add(disposable);
    }
}
