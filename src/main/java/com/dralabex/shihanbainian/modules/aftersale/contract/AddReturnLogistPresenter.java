/*
 * Fetches the carrier list and submits return shipping details for an after-sale, each as one
 * request through RetrofitUtil whose Disposable is added to mRxManager. Results reach the view
 * only when the response code is "0". Any other code produces no view call, and errors go to a
 * plain ThrowableConsumer that never calls the view.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.aftersale.bean.ShipmentsBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AddReturnLogistPresenter extends AddReturnLogistContract.Presenter {

    @Override
    public void getShipmentItems() {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getShipmentItems(),
                new Consumer<ShipmentsBean>() {
                    @Override
                    public void accept(ShipmentsBean bean) throws Exception {
                        // A code other than "0" drops the response, so the view gets neither a
                        // carrier list nor any error text.
                        if ("0".equals(bean.getCode())) {
                            mView.showShipmnets(bean.getData());
                        }
                    }
                },
                new ThrowableConsumer()
        );
        mRxManager.add(disposable);
    }

    @Override
    public void setAfterSalesShipment(String afterSaleNo, String shipmentCompany, String trackNo) {
        // The three arguments go to the request unchanged; this method does not check for null or
        // empty values.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().setAfterSaleShipment(afterSaleNo, shipmentCompany, trackNo),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // As with the carrier list, any code other than "0" leaves the view
                        // without a success call or a failure message.
                        if ("0".equals(bean.getCode())) {
                            mView.showSuccess("物流信息已提交");
                        }
                    }
                },
                new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
