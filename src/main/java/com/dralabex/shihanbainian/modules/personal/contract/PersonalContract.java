/*
 * Declares the two loads of the "Me" page, one for the profile and one for the order counts, each
 * answered by its own view callback. onStart is empty, so nothing loads until these are called.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.personal.beans.CustomerBean;
import com.dralabex.shihanbainian.modules.personal.beans.CustomerOrderInfo;

public interface PersonalContract {
    interface View extends BaseView {
        void showCustomerInfo(CustomerBean.DataBean info);

        void showCustomerOrderInfo(CustomerOrderInfo.DataBean info);
    }

    abstract class Presenter extends BasePresenter<View> {
        //用户信息
        public abstract void getCustomerInfo(String userId, String token);

        //"我的"页面的订单数量等
        public abstract void customerOrderInfo();

        @Override
        public void onStart() {
        }
    }
}
