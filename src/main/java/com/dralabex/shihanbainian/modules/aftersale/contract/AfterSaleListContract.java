/*
 * Declares the after-sale list screen: the presenter fetches one page by status and page number,
 * both passed as Strings, and the view receives either that page's data or a failure message.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.aftersale.bean.AfterSaleListBean;

public interface AfterSaleListContract {
    interface View extends BaseView{
        void getAfterListSuccess(AfterSaleListBean.DataBean data);
        void getAfterListFailed(String msg);
    }
    abstract  class  Presenter extends BasePresenter<AfterSaleListContract.View>{

        public abstract void getAfterSaleListBean(String status, String page);

        @Override
        public void onStart() {

        }
    }
}
