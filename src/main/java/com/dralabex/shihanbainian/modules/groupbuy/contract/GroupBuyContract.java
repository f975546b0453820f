/*
 * Pairs the group-buy listing view with its presenter: groupBuy requests the list for a share id
 * and code, and the view then gets either the response data or a failure call. onStart is empty,
 * so nothing loads until groupBuy is called.
 */
package com.dralabex.shihanbainian.modules.groupbuy.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyBean;

public interface GroupBuyContract {
    interface View extends BaseView {
        void showGroupBuyList(GroupBuyBean.DataBean data);

        void showGroupBuyListFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void groupBuy(String shareId, String code);

        @Override
        public void onStart() {
        }
    }
}
