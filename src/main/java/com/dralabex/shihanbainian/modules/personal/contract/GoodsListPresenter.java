/*
 * Fetches one page of collected goods through RetrofitUtil and hands the data to the view only
 * when msg equals "success". Errors go to ThrowableConsumer, and the subscription is registered
 * with mRxManager.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.personal.beans.GoodsBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/*
 *     desc   : goodsList的P控制器
 */
public class GoodsListPresenter extends GoodsListContract.Presenter {

    @Override
    public void getCollectGoodsList(String page, String pageSize) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCollectGoodsList(page, pageSize),
                new Consumer<GoodsBean>() {
                    @Override
                    public void accept(@NonNull GoodsBean goodsBean) throws Exception {
                        // Any other msg, including null, is ignored: the view is not called, so
                        // its refresh spinner is not stopped from here.
                        if ("success".equals(goodsBean.getMsg())) {
                            mView.showGoodsList(goodsBean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
