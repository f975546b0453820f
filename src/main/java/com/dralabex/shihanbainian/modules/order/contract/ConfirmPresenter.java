/*
 * Implements the confirmation-screen requests by building form parameters, calling the matching
 * RetrofitUtil endpoint and routing each response to a View callback. Every method follows one
 * pattern: toSubscribe pairs the request with a success Consumer and a ThrowableConsumer for
 * errors, and the returned Disposable is added to the mRxManager that all methods share. Success
 * is judged in two ways: prepay and buy-now responses need only non-null data, while confirmGoods,
 * confirmOrderPrice and generateOrder need a code of "0". The flags is_group_buy,
 * is_original_price and team_id are sent only when non-empty.
 */
package com.dralabex.shihanbainian.modules.order.contract;

import android.net.Uri;
import android.text.TextUtils;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.order.beans.AliPayInfoBean;
import com.dralabex.shihanbainian.modules.order.beans.ConfirmBean;
import com.dralabex.shihanbainian.modules.order.beans.ConfirmPriceBean;
import com.dralabex.shihanbainian.modules.order.beans.InvoiceBean;
import com.dralabex.shihanbainian.modules.order.beans.WxPayInfoBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ConfirmPresenter extends ConfirmContract.Presenter {
    @Override
    public void aliPrepay(String order_no) {
        // Asks for Alipay parameters of an existing order; a null body or null data is ignored,
        // and the screen then gets no callback at all.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance()
                        .aliPrePay(order_no),
                new Consumer<AliPayInfoBean>() {
                    @Override
                    public void accept(@NonNull AliPayInfoBean aliPayInfoBean) throws Exception {
                        if (aliPayInfoBean != null && aliPayInfoBean.getData() != null) {
                            mView.setAliPrePayInfo(aliPayInfoBean.getData());
                        }
                    }

                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void wxPrepay(String order_no) {
        // Same flow as aliPrepay, but for WeChat parameters, ending in setWxPrePayInfo.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance()
                        .wxPrePay(order_no),
                new Consumer<WxPayInfoBean>() {
                    @Override
                    public void accept(@NonNull WxPayInfoBean wxPayInfoBean) throws Exception {
                        if (wxPayInfoBean != null && wxPayInfoBean.getData() != null) {
                            mView.setWxPrePayInfo(wxPayInfoBean.getData());
                        }
                    }

                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void buyRightNow(String address_id, String product_id, String product_num,
                            String is_group_buy, String is_original_price,
                            String teamId) {
        Map<String, String> params = new HashMap<>();
        params.put("address_id", address_id);
        // The product id goes into the key, not the value: product_id "12" with product_num "3"
        // sends buy_product[12]=3, and only this one product is sent.
        params.put("buy_product[" + product_id + "]", product_num);
        if (!TextUtils.isEmpty(is_group_buy)) {
            params.put("is_group_buy", is_group_buy);
        }
        if (!TextUtils.isEmpty(is_original_price)) {
            params.put("is_original_price", is_original_price);
        }
        if (!TextUtils.isEmpty(teamId)) {
            params.put("team_id", teamId);
        }
        // Reuses the cart confirmation endpoint with an empty product id array, so the single
        // buy_product entry is what identifies the goods.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance()
                        .confirmOrder(params, new String[]{}),
                new Consumer<ConfirmCartBean>() {
                    @Override
                    public void accept(@NonNull ConfirmCartBean confirmCartBean) throws Exception {
                        // Buy-now success is judged by non-null data, not by the code field that
                        // confirmGoods checks.
                        if (confirmCartBean != null && confirmCartBean.getData() != null) {
                            mView.confirmCartSuccess(confirmCartBean.getData());
                        } else {
                            mView.buyRightNowFail(confirmCartBean.getMsg());
                        }
                    }

                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }


    @Override
    public void confirmGoods(String customerId, String address_id, String[] productIds,
                             String is_group_buy, String is_original_price,
                             String teamId) {
        Map<String, String> params = new HashMap<>();
        params.put("address_id", address_id);
        // Cart confirmation sends the customer id, which buyRightNow does not.
        params.put("customerid", customerId);
        if (!TextUtils.isEmpty(is_group_buy)) {
            params.put("is_group_buy", is_group_buy);
        }
        if (!TextUtils.isEmpty(is_original_price)) {
            params.put("is_original_price", is_original_price);
        }
        if (!TextUtils.isEmpty(teamId)) {
            params.put("team_id", teamId);
        }
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance()
                        .confirmOrder(params, productIds),
                new Consumer<ConfirmCartBean>() {
                    @Override
                    public void accept(@NonNull ConfirmCartBean confirmCartBean) throws Exception {
                        //0表示返回成功
                        if ("0".equals(confirmCartBean.getCode())) {
                            mView.confirmCartSuccess(confirmCartBean.getData());
                        } else {
                            // Any other code, a null one included, sends the server msg to
                            // confirmGoodsFailed.
                            mView.confirmGoodsFailed(confirmCartBean.getMsg());
                        }
                    }

                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }


    @Override
    public void confirmOrderPrice(String address_id, String balance, String bupiao, String
            product_id,
                                  String product_num,
                                  String[] productIds, String salesrule_id,
                                  String is_group_buy,
                                  String is_original_price, String teamId) {
        Map<String, String> params = new HashMap<>();
        //必传参数
        params.put("address_id", address_id);
        // balance and bupiao are always put, even when null or empty, unlike the optional keys
        // below.
        params.put("balance", balance);
        params.put("bupiao", bupiao);
        if (!TextUtils.isEmpty(is_group_buy)) {
            params.put("is_group_buy", is_group_buy);
        }
        if (!TextUtils.isEmpty(is_original_price)) {
            params.put("is_original_price", is_original_price);
        }
        if (!TextUtils.isEmpty(teamId)) {
            params.put("team_id", teamId);
        }
        // A non-empty product_id adds a buy-now entry, for example buy_product[12]=1 for
        // product_id "12" and product_num "1"; cart orders can leave it empty and rely on
        // productIds.
        if (!TextUtils.isEmpty(product_id)) {
            params.put("buy_product[" + product_id + "]", product_num);
        }
        if (!TextUtils.isEmpty(salesrule_id)) {
            params.put("salesrule_id", salesrule_id + "");
        }

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance()
                        .confirmOrderPrice(params, productIds),
                new Consumer<ConfirmPriceBean>() {
                    @Override
                    public void accept(@NonNull ConfirmPriceBean confirmPriceBean) throws
                            Exception {
                        //0返回参数成功
                        if ("0".equals(confirmPriceBean.getCode())) {
                            // Only code "0" reaches the View; any other code ends here with no
                            // callback.
                            mView.confirmPriceSuccess(confirmPriceBean.getData());
                        }
                    }

                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void generateOrder(String is_join_partner, String address_id, String balance,
                              String bupiao,
                              String checkout_type,
                              Map<String, InvoiceBean> invoice, String[] product_ids, Map<String,
            String> remark,
                              String salesrule_id, String isGroupBuy, String isOriginalPrice,
                              String teamId) {

        // The invoice and remark maps are serialised to JSON with Gson and sent as single form
        // fields, while the rest of the body is joined by hand.
        Gson gson = new Gson();
        // invoice must not be null because size() is called on it; an empty map leaves the field
        // out, and a non-empty one becomes &invoice= plus the Uri-encoded JSON, so an & or =
        // inside it cannot split the form.
        String invoiceParams = invoice.size() == 0 ? "" : "&invoice=" + Uri.encode(gson.toJson(invoice));
        String productParams = "";
        // Each id becomes its own repeated field: ids {"5", "7"} give
        // &product_id[]=5&product_id[]=7, and a null or empty array adds nothing.
        if (product_ids != null) {
            for (String str : product_ids) {
                productParams += "&product_id[]=" + str;
            }
        }
        // remark must also be non-null; an empty map is left out, otherwise it is sent as
        // Uri-encoded JSON like invoice.
        String remarkParams = remark.isEmpty() ? "" : "&remark=" + Uri.encode(gson.toJson(remark));
        // Each optional value yields either an empty string or an "&key=value" fragment, so the
        // fragments join without stray separators.
        String optionsParams = TextUtils.isEmpty(salesrule_id) ?
                "" : "&salesrule_id=" + salesrule_id;
        String isGroupBuyParams = TextUtils.isEmpty(isGroupBuy) ? ""
                : "&is_group_buy=" + isGroupBuy;
        String isOriginalPriceParams = TextUtils.isEmpty(isOriginalPrice) ? ""
                : "&is_original_price=" + isOriginalPrice;
        String teamIdParams = TextUtils.isEmpty(teamId) ? "" : "&team_id=" + teamId;


        // Only the leading address_id has no "&" before it, so the required fields come first;
        // checkout_type is inserted as given, with no key or "&" added, between the invoice and
        // product fragments.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                "address_id=" + address_id + "&is_join_partner=" + is_join_partner + "&balance=" +
                        balance + "&bupiao=" + bupiao + invoiceParams + checkout_type +
                        productParams + remarkParams + optionsParams
                        + isGroupBuyParams + isOriginalPriceParams + teamIdParams);

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance()
                        .generateOrder(body),
                new Consumer<ConfirmBean>() {
                    @Override
                    public void accept(@NonNull ConfirmBean confirmBean) throws Exception {
                        //code为0表示成功
                        if ("0".equals(confirmBean.getCode())) {
                            mView.confirmOrderResult(confirmBean.getData());
                        } else {
                            // A non-zero code passes the server msg to generateOrderFailed;
                            // network or parse errors go to the ThrowableConsumer below.
                            mView.generateOrderFailed(confirmBean.getMsg());
                        }
                    }

                }, new ThrowableConsumer() {
                    // Only delegates to ThrowableConsumer, so errors are handled as in the other
                    // requests.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        super.accept(throwable);
                    }
                });
        mRxManager.add(disposable);
    }
}
