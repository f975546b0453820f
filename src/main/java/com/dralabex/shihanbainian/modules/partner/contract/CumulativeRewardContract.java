/*
 * Links the reward list screen to its presenter. rewardList asks for one page of a given type, and
 * the view receives only the data block; there is no failure callback.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.partner.bean.RewardListBean;

public interface CumulativeRewardContract {
    interface View extends BaseView {
        void showList(RewardListBean.DataBean bean);
    }

    abstract class Presenter extends BasePresenter<CumulativeRewardContract.View> {
        public abstract void rewardList(String type, String page);

        @Override
        public void onStart() {
        }
    }
}
