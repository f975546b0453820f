/*
 * Fetches a page of gift-scene results filtered by a price range and sorted by a field and order.
 * Code "0" data goes to showData and any other code to showFailed. Errors reach only the default
 * ThrowableConsumer, so the view gets no callback for them.
 */
package com.dralabex.shihanbainian.modules.gift.contract;

import android.text.TextUtils;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.gift.bean.GiftSceneBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GiftScenePresenter extends GiftSceneContract.Presenter {

    @Override
    public void giftScene(String id,String page, String lowPrice, String highPrice, String sortField, String sortOrder) {
        // Empty price bounds become "0": sortField "price", sortOrder "asc", no low price, high
        // "100", id "5" and page "1" give a path ending in price_asc/0_100/5-1.html.
        lowPrice = TextUtils.isEmpty(lowPrice)?"0":lowPrice;
        highPrice = TextUtils.isEmpty(highPrice)?"0":highPrice;
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().giftScene("https://sapi.mall.example/1/gift/set_list/"+sortField+"_"+sortOrder+
                "/"+lowPrice+"_"+highPrice+"/"+id+"-"+page+".html"), new Consumer<GiftSceneBean>() {
            @Override
            public void accept(@NonNull GiftSceneBean bean) throws Exception {
                if ("0".equals(bean.getCode())){
                    mView.showData(bean.getData());
                }
                else {
                    mView.showFailed();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
