/*
 * Sends the price calculation request for the discount screen. It builds the same parameter map as
 * ConfirmPresenter.confirmOrderPrice, minus is_group_buy and team_id, and passes the priced data
 * to the View only when the code is "0".
 */
package com.dralabex.shihanbainian.modules.order.contract;

import android.text.TextUtils;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.order.beans.ConfirmPriceBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class DiscountChoosePresenter extends DiscountChooseContract.Presenter {

    @Override
    public void confirmOrderPrice(String address_id, String balance, String bupiao, String
            product_id,
                                  String product_num, String[] productIds,
                                  String salesrule_id, String isOriginalPrice) {
        Map<String, String> params = new HashMap<>();

        //必传参数
        params.put("address_id", address_id);
        // balance and bupiao are put even when empty; the keys below are added only when
        // non-empty.
        params.put("balance", balance);
        params.put("bupiao", bupiao);

        if (!TextUtils.isEmpty(product_id)) {
            // For product_id "12" and product_num "2" the key is buy_product[12] with the value
            // "2"; cart orders can leave product_id empty and send productIds instead.
            params.put("buy_product[" + product_id + "]", product_num);
        }

        if (!TextUtils.isEmpty(salesrule_id)) {
            params.put("salesrule_id", salesrule_id + "");
        }

        if (!TextUtils.isEmpty(isOriginalPrice)) {
            params.put("is_original_price", isOriginalPrice);
        }

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance()
                        .confirmOrderPrice(params, productIds),
                new Consumer<ConfirmPriceBean>() {
                    @Override
                    public void accept(@NonNull ConfirmPriceBean confirmPriceBean) throws Exception {
                        //0返回参数成功
                        if ("0".equals(confirmPriceBean.getCode())) {
                            // Any other code ends with no View callback, and errors go to
                            // ThrowableConsumer.
                            mView.confirmPriceSuccess(confirmPriceBean.getData());
                        }
                    }

                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
