/*
 * Defines the seller page contract: the view receives a page of shop data together with the
 * partner flag from the same response, plus callbacks for following and unfollowing the shop;
 * onStart does nothing.
 */
package com.dralabex.shihanbainian.modules.goods.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.goods.beans.ShopBean;

public interface ShopContract {
    public interface View extends BaseView{
        public void getSellerResult(ShopBean.DataBean dataBean, String isPartner);

        void showCollectSuccess();

        void removeCollectSuccess();
    }

    public abstract static class Presenter extends BasePresenter<ShopContract.View>{
        @Override
        public void onStart() {
        }

        /**
         * When both ids are given, brandId takes precedence.
         */
        public abstract void getSeller(String brandId, String sellerId, String pageNo, String pageSize);

        public abstract void collectShop(String shopId);

        public abstract void removeCollect(String shopId);
    }
}
