/*
 * Sends each shopping cart request through the RetrofitUtil singleton and routes the response to
 * the matching ShopCartContract.View callback. Every method subscribes through toSubscribe with a
 * success Consumer and a ThrowableConsumer for stream errors. The resulting Disposable is added to
 * mRxManager. Each response type decides success its own way: a non-null data check, a numeric
 * code of 0, a string code of "0", or a msg of "success". Most requests also carry the current
 * Unix time in seconds as a timestamp string.
 */
package com.dralabex.shihanbainian.modules.shopcart.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.personal.beans.CartPriceBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.RemoveCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.ShopCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.UpdateCartBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:购物车
 */

public class ShopCartPresenter extends ShopCartContract.Presenter {
    /**
     * Requests the cart list for cnllist together with the timestamp and shows the returned data.
     */
    @Override
    public void getShopCartList(String token, String cnllist) {
        // Integer division truncates milliseconds to whole seconds, e.g. 12,345,678 ms becomes
        // 12345.
        long time_stamp = System.currentTimeMillis() / 1000;
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().getShopCartList(cnllist, String.valueOf(time_stamp)),
                new Consumer<ShopCartBean>() {
                    @Override
                    public void accept(@NonNull ShopCartBean bean) throws Exception {
                        // A null response or null data leaves the view untouched, so nothing is
                        // shown and no failure is reported.
                        if (bean != null && bean.getData() != null) {
                            mView.showShopCartList(bean.getData());
                        }
                    }
                },
                new ThrowableConsumer());
        // Tracking the subscription in mRxManager keeps it with the presenter's other requests
        // instead of leaving it unreferenced.
        mRxManager.add(disposable);

    }

    @Override
    public void addFavorite(@NonNull String token, @android.support.annotation.NonNull String id,
            @android.support.annotation.NonNull String favoriteType) {
        long time_stamp = System.currentTimeMillis() / 1000;
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().addFavorite(String.valueOf(time_stamp), id, favoriteType),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean bean) throws Exception {
                        // Success is judged by the msg text rather than a code; any other msg is
                        // ignored without telling the view.
                        if ("success".equals(bean.getMsg())) {
                            mView.showCollectSuccess(id);
                        }
                    }
                },
                new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable t) throws Exception {
                        super.accept(t);
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void deleteGoods(String[] cartIds) {
        long time_stamp = System.currentTimeMillis() / 1000;
        // Joins the ids into one comma-separated string, e.g. {"4","9","12"} becomes "4,9,12"; a
        // null or empty array sends "".
        String ids = "";
        if (cartIds != null) {
            for (int i = 0; i < cartIds.length; i++) {
                if (i == 0) {
                    ids += cartIds[i];
                } else {
                    ids = ids + "," + cartIds[i];
                }
            }
        }
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().removeToCart(ids, String.valueOf(time_stamp)),
                new Consumer<RemoveCartBean>() {
                    @Override
                    public void accept(@NonNull RemoveCartBean bean) throws Exception {
                        // Code 0 means the delete succeeded and any other code is a rejection;
                        // network errors go to ThrowableConsumer and never reach removeCartFailed.
                        if (bean.getCode() == 0) {
                            mView.removeCartSuccess(bean.getData());
                        } else {
                            mView.removeCartFailed();
                        }
                    }
                },
                new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void updateCart(String cartId, String quantity) {
        long time_stamp = System.currentTimeMillis() / 1000;
        // The quantity goes under a key built from the cart id, e.g. cartId "17" and quantity "3"
        // give "carts[17]" = "3", next to the timestamp.
        Map map = new HashMap();
        map.put("carts[" + cartId + "]", quantity);
        map.put("timeStamp", String.valueOf(time_stamp));
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().updateCart(map),
                new Consumer<UpdateCartBean>() {
                    @Override
                    public void accept(@NonNull UpdateCartBean bean) throws Exception {
                        // Code 0 means the quantity change succeeded; any other code calls
                        // updateCartFailed.
                        if (bean.getCode() == 0) {
                            mView.updateCartSuccess(bean.getData());
                        } else {
                            mView.updateCartFailed();
                        }
                    }
                },
                new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void calculateCartPrice(String customerid, String[] cartIds) {
        long time_stamp = System.currentTimeMillis() / 1000;

        // Sends the id array as is, and the view is updated only when the response and its data
        // are non-null.
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().calculateCartPrice(cartIds, String.valueOf(time_stamp)),
                new Consumer<CartPriceBean>() {
                    @Override
                    public void accept(@NonNull CartPriceBean bean) throws Exception {
                        if (bean != null && bean.getData() != null) {
                            mView.showCaculatePrice(bean.getData());
                        }
                    }
                },
                new ThrowableConsumer());
        mRxManager.add(disposable);

    }

    /**
     * 确认商品
     *  @param token      登录人信息
     * @param addressIds 地址信息
     * @param cartIds    购物车集合信息
     */
    @Override
    public void confirmGoods(String token, String addressIds, String[] cartIds) {
        // The token is sent under the "customerid" key together with the address id; the cart ids
        // go as a separate argument.
        Map<String, String> map = new HashMap<>();
        map.put("address_id", addressIds);
        map.put("customerid", token);
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().confirmOrder(map, cartIds),
                new Consumer<ConfirmCartBean>() {
                    @Override
                    public void accept(@NonNull ConfirmCartBean bean) throws Exception {
                        // The code is compared as the string "0"; a null or any other code counts
                        // as failure, and the server msg goes to the view.
                        if ("0".equals(bean.getCode())) {
                            mView.confirmCartSuccess(bean.getData());
                        } else {
                            mView.confirmGoodsFailed(bean.getMsg());
                        }

                    }
                },
                new ThrowableConsumer());
        mRxManager.add(disposable);

    }
}
