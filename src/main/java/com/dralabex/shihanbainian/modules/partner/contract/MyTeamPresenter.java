/*
 * Loads team members or fans one page at a time. Both methods follow the same path: they subscribe
 * to the request, pass the data block to the view when the code is "0", and register the
 * subscription with mRxManager.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.partner.bean.FansBean;
import com.dralabex.shihanbainian.modules.partner.bean.TeamBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads the partner's team and fans lists, one page at a time.
 */
public class MyTeamPresenter extends MyTeamContract.Presenter {
    @Override
    public void team(String page, String pageSize) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().team(page, pageSize), new Consumer<TeamBean>() {
            @Override
            public void accept(@NonNull TeamBean bean) throws Exception {
                // Any other code is dropped with no call to the view, so a page the server rejects
                // leaves the screen unchanged.
                if ("0".equals(bean.getCode())) {
                    mView.showTeams(bean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void fans(String page, String pageSize) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().fans(page, pageSize), new Consumer<FansBean>() {
            @Override
            public void accept(@NonNull FansBean bean) throws Exception {
                // Same rule as for teams: only code "0" reaches showFans.
                if ("0".equals(bean.getCode())) {
                    mView.showFans(bean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
