/*
 * Declares the after-sale detail screen. The presenter loads one after-sale by its number or
 * closes it. The view receives the detail data, a close confirmation or a failure message.
 * AfterSaleDetailPresenter implements it.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.aftersale.bean.AfterSaleBean;

public interface AfterSaleDetailContract {

    interface View extends BaseView {

        void closeAfterSaleSuccess();
        void showAfterSaleInfo(AfterSaleBean.DataBean data);

        void failed(String msg);
    }

    abstract class Presenter extends BasePresenter<AfterSaleDetailContract.View> {

        public abstract void closeAfterSale(String afterSaleNo);

        public abstract void getAfterSaleDetail(String afterSaleNo);



        @Override
        public void onStart() {

        }
    }

}
