/*
 * Links the partner home screen to its presenter. partner loads the page with no arguments, and
 * the view receives the data block through showData.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.partner.bean.PartnerBean;

public interface PartnerContract {
    interface View extends BaseView {
        void showData(PartnerBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<PartnerContract.View> {
        //合伙人首页
        public abstract void partner();

        @Override
        public void onStart() {
        }
    }
}
