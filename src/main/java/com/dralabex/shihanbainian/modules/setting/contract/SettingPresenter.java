/*
 * Sends the logout request stamped with the current time and calls the view's logoutSuccess only
 * when the reply's message is success; errors go to the shared ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.setting.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;

import io.reactivex.functions.Consumer;

public class SettingPresenter extends SettingContract.Presenter {
    @Override
    public void logout(String customerId) {
        // Seconds since the epoch, so a call at 1700000000500 ms sends 1700000000.
        long timeStamp = System.currentTimeMillis() / 1000;
        toSubscribe(RetrofitUtil.getInstance().logout(String.valueOf(timeStamp)),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull BaseBean loginStatusBean) throws Exception {
                        if ("success".equals(loginStatusBean.getMsg())) {
                            mView.logoutSuccess();
                        }

                    }
                }, new ThrowableConsumer());
    }
}
