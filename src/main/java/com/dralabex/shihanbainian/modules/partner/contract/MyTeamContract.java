/*
 * Links the team screen to its presenter. team and fans each request one page, and the view
 * receives the matching data block through showTeams or showFans.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.partner.bean.FansBean;
import com.dralabex.shihanbainian.modules.partner.bean.TeamBean;

public interface MyTeamContract {
    interface View extends BaseView {
        void showTeams(TeamBean.DataBean bean);

        void showFans(FansBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<MyTeamContract.View> {
        //团队列表
        public abstract void team(String page, String pageSize);

        //粉丝列表
        public abstract void fans(String page, String pageSize);

        /**
         * Empty, so neither list loads until the view asks for it.
         */
        @Override
        public void onStart() {
        }
    }
}
