/*
 * Loads one page of strategy entries for a gift, filtered by a set of keyword ids joined into the
 * URL. Code "0" data goes to showData and other codes to showFailed. Errors reach only the default
 * ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.gift.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.gift.bean.StrategyBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GiftStrategyPresenter extends GiftStrategyContract.Presenter {
    @Override
    public void strategyList(String gift_id,String page,String size,String[] keyword_ids) {

        // Joins the ids with commas and then drops the trailing comma, so {"3","7"} becomes "3,7".
        // At least one id is required, because an empty array leaves nothing to trim.
        StringBuffer sbf = new StringBuffer();
        for (String s:keyword_ids) {
           sbf.append(s + ",");
        }
        String substring = sbf.substring(0, sbf.length() - 1);
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().strategyList("https://sapi.mall.example/1/gift/strategy_list/"+substring+"/"+gift_id+"/"+page+"-"+size+".html")
                , new Consumer<StrategyBean>() {
            @Override
            public void accept(@NonNull StrategyBean bean) throws Exception {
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
