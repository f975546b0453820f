/*
 * Runs the login check request and reports its outcome to the attached view, keeping the
 * subscription in the shared manager.
 */
package com.dralabex.shihanbainian.modules.main;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.main.beans.CheckBean;

import io.reactivex.disposables.Disposable;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void checkLogin() {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().checkLogin(),(CheckBean bean)->{
            // Any msg other than exactly "success", including null, counts as failure; request
            // errors go to ThrowableConsumer, not the view.
            if ("success".equals(bean.getMsg())){
                mView.checkLoginSuccess(bean.getData());
            } else {
                mView.checkLoginFail();
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
