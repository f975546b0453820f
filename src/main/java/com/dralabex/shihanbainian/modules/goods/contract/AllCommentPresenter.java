/*
 * Requests one page of product reviews and passes the response data to the view only when the
 * server code is "0"; any other code is dropped without a callback, and errors go to
 * ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.goods.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.goods.beans.GoodsCommentBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AllCommentPresenter extends AllCommentContract.Presenter {

    @Override
    public void getCommentList(String spu, String pageNo, String pageSize, String productId) {
        // The path is built from productId, pageNo and pageSize joined by a dash, so productId 42,
        // pageNo 1 and pageSize 10 end in product_id_42/1-10.html.
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().getCommentGoodsList("https://api.shop.example/1/product/get_product_review/product_id_" + productId + "/" + pageNo + "-" + pageSize + ".html"), new Consumer<GoodsCommentBean>() {
            @Override
            public void accept(@NonNull GoodsCommentBean commentBean) throws Exception {
                if ("0".equals(commentBean.getCode())) {
                    mView.showGoodsComment(commentBean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }
}
