/*
 * Loads a brand or seller page and follows or unfollows a shop through the shared favorite
 * endpoints with a fixed type value. getSeller chooses which id goes into the URL path, then
 * passes the page data and the response's is_partner value to the view instead of writing Config.
 * All three requests treat a msg of "success" as the only success signal, ignore other responses,
 * send errors to ThrowableConsumer, and add their Disposable to mRxManager.
 */
package com.dralabex.shihanbainian.modules.goods.contract;

import android.text.TextUtils;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.goods.beans.ShopBean;
import com.dralabex.shihanbainian.utils.Utils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShopPresenter extends ShopContract.Presenter{

    @Override
    public void getSeller(String brandId, String sellerId, String pageNo, String pageSize) {
        // Both start empty; brandId is checked first, and when neither id is given the key and
        // value stay empty, so the path segment is a bare "_".
        String k = "";
        String v = "";
        if (!TextUtils.isEmpty(brandId)) {
            k = "brand_id";
            v = brandId;
        } else if (!TextUtils.isEmpty(sellerId)){
            k = "seller_id";
            v = sellerId;
        }
        // brandId 5, pageNo 1 and pageSize 20 end in index/brand_id_5/1-20.html; a sellerId alone
        // gives seller_id_ in its place.
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().getSeller("https://api.shop.example/1/seller/index/"+k+"_" + v + "/" + pageNo + "-" + pageSize + ".html"), new Consumer<ShopBean>() {
            @Override
            public void accept(@NonNull ShopBean shopBean) throws Exception {
                if ("success".equals(shopBean.getMsg())) {
                    ShopBean.DataBean data = shopBean.getData();
                    // The partner flag is handed straight to the view with the data and is not
                    // stored in Config.IS_PARTNER.
                    mView.getSellerResult(data, shopBean.getArgs().getIs_partner());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void collectShop(String shopId) {
        // "6" is the favorite type for a seller
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().addFavorite(String.valueOf(Utils.getTimeStamp()), shopId, "6"), new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean baseBean) throws Exception {
                if ("success".equals(baseBean.getMsg())) {
                    mView.showCollectSuccess();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void removeCollect(String shopId) {
        long timeStamp = System.currentTimeMillis() / 1000;
        // Sends the current time in whole seconds, the shop id and the same type value used when
        // following the shop.
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().removeFavorite(String.valueOf(timeStamp), shopId, "6"), new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean baseBean) throws Exception {
                if ("success".equals(baseBean.getMsg())){
                    mView.removeCollectSuccess();
                }
            }
        }, new ThrowableConsumer() {
            // This override only delegates to the default handler, so errors behave as with a
            // plain ThrowableConsumer.
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        });
        mRxManager.add(subscribe);
    }
}
