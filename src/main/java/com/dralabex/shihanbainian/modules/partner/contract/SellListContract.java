/*
 * Links the sales list screen to its presenter. sellList requests one page, and the view receives
 * the data block through showList; there is no failure callback.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.partner.bean.SellListBean;

public interface SellListContract {
    interface View extends BaseView {
        void showList(SellListBean.DataBean dataBean);
    }

    abstract class Presenter extends BasePresenter<SellListContract.View> {
        //销售列表
        public abstract void sellList(String page, String pageSize);

        @Override
        public void onStart() {
        }
    }
}
