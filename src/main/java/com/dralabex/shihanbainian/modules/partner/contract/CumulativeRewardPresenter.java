/*
 * Fetches one page of reward records of a given type. The request address is built by joining type
 * and page with a hyphen; for example, type 1 and page 2 give 1-2. The data reaches the view only
 * on code "0", errors go to ThrowableConsumer, and the Disposable is added to mRxManager.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.partner.bean.RewardListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CumulativeRewardPresenter extends CumulativeRewardContract.Presenter {

    @Override
    public void rewardList(String type, String page) {
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().rewardList("https://sapi.mall.example/1/partner/reward_list/"+type+"-"+page+".html"), new Consumer<RewardListBean>() {
                    @Override
                    public void accept(@NonNull RewardListBean bean) throws Exception {
                            // Any other code, including a null one, produces no view callback, so
                            // the view gets no failure signal from this method.
                            if ("0".equals(bean.getCode())) {
                                mView.showList(bean.getData());
                            }

                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
