/*
 * Declares the screen for adding return logistics. The presenter loads the list of carriers and
 * submits the after-sale number, carrier and tracking number, while the view shows the carrier
 * list and a success message. AddReturnLogistPresenter implements it.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.aftersale.bean.ShipmentsBean;

import java.util.List;

public interface AddReturnLogistContract {

    interface View extends BaseView {

        void showSuccess(String msg);

        void showShipmnets(List<ShipmentsBean.DataBean> logistList);

    }

    abstract class Presenter extends BasePresenter<AddReturnLogistContract.View> {

        public abstract void setAfterSalesShipment(String afterSaleNo, String shipmentCompany, String trackNo);

        public abstract void getShipmentItems();

        @Override
        public void onStart() {

        }
    }

}
