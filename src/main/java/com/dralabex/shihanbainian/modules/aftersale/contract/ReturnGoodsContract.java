/*
 * Declares what the after-sale return screen and its presenter exchange. The presenter loads the
 * pre-filled return data, uploads evidence images and submits the application. The view receives
 * each result, or an error message, through its callbacks.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.aftersale.bean.ReturnGoodsBean;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;

import java.io.File;
import java.util.List;

public interface ReturnGoodsContract {
    interface View extends BaseView {
        void preAfterSaleInfo(ReturnGoodsBean.DataBean data);

        void applyAfterSaleSuccess();

        void showError(String msg);

        void onUploadSuccess(UploadImgBean.DataBean dataBean);
    }

    abstract class Presenter extends BasePresenter<ReturnGoodsContract.View> {
        /**
         * Does nothing here, so a subclass does no work on start unless it overrides this.
         */
        @Override
        public void onStart() {
        }

        public abstract void preAfterSale(String orderId, String productId);

        /**
         * Every value is passed as a String because the implementation writes each one straight
         * into a form body.
         */
        public abstract void applyAfterSale(String CustMerNumber, String CustMerService, String balance_amount, String bupiao_amount, String description, List<String> images, String order_product_id, String qty, String reason_id, String refund_type, String should_pay_amount, String update);

        public abstract void uploadImage(File imgFile, String type, String name);
    }
}
