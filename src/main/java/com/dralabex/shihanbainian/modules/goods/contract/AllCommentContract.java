/*
 * Pairs a view that shows one page of product review data with an abstract presenter that fetches
 * it; onStart does nothing, so nothing loads until getCommentList is called.
 */
package com.dralabex.shihanbainian.modules.goods.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.goods.beans.GoodsCommentBean;

public interface AllCommentContract {
    public interface View extends BaseView {
        public void showGoodsComment(GoodsCommentBean.DataBean data);
    }

    public abstract static class Presenter extends BasePresenter<AllCommentContract.View> {
        @Override
        public void onStart() {

        }

        public abstract void getCommentList(String spu, String pageNo, String pageSize, String productId);
    }
}
