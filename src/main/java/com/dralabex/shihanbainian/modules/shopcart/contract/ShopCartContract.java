/*
 * Shopping cart MVP contract: a View that receives each cart request's result, and a Presenter
 * bound to that View which issues the requests. The view calls a Presenter method, for example
 * listing, collecting, deleting, changing quantity, pricing or confirming items. The presenter
 * later answers through the matching View callback. Delete, update and confirm also have a failure
 * callback, and confirm's failure passes along a message.
 */
package com.dralabex.shihanbainian.modules.shopcart.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.personal.beans.CartPriceBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.RemoveCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.ShopCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.UpdateCartBean;

import io.reactivex.annotations.NonNull;

/**
 * Describe:购物车
 */

public interface ShopCartContract {

    interface View extends BaseView {

        /**
         * 购物车列表信息返回
         *
         * @param dataBean
         */
        void showShopCartList(ShopCartBean.DataBean dataBean);

        void failed(String failedMsg);

        /**
         * Receives the same id that was passed to addFavorite, so the view can mark the item that
         * was just collected.
         */
        void showCollectSuccess(String id);

        /**
         * Called with the server's response data once a delete has been accepted.
         */
        void removeCartSuccess(RemoveCartBean.DataBean data);

        /**
         * Carries no details; the view only learns that the delete was rejected.
         */
        void removeCartFailed();

        void updateCartSuccess(UpdateCartBean.DataBean data);

        /**
         * Carries no details; the view only learns that the quantity change was rejected.
         */
        void updateCartFailed();

        /**
         * Receives the computed price data for the selected cart ids.
         */
        void showCaculatePrice(CartPriceBean.DataBean dataBean);

        void confirmCartSuccess(ConfirmCartBean.DataBean data);

        /**
         * The message is the one the server returned with the rejected confirmation.
         */
        void confirmGoodsFailed(String failedMsg);
    }

    /**
     * Typed on ShopCartContract.View, so implementations can report results back to that view.
     */
    abstract class Presenter extends BasePresenter<ShopCartContract.View> {

        /**
         * 获取购物车列表数据
         *
         * @param token
         * @param str
         */
        public abstract void getShopCartList(String token, String str);

        /**
         * 收藏商品
         *
         * @param token
         * @param id
         * @param favoriteType
         */
        public abstract void addFavorite(@NonNull String token, @android.support.annotation.NonNull String id,
                @android.support.annotation.NonNull String favoriteType);


        /**
         * Does nothing when started; requests go out only when the view calls one of the abstract
         * methods.
         */
        @Override
        public void onStart() {
        }

        /**
         * 删除购物车商品
         *
         * @param cartIds 购物车的商品id
         */
        public abstract void deleteGoods(String[] cartIds);

        /**
         * 更新购物车数量
         *
         * @param cartIds  购物车id
         * @param quantity 下单数量
         */
        public abstract void updateCart(String cartIds, String quantity);

        /**
         * 计算购物车中商品价格
         *
         * @param token
         * @param cartIds
         */
        public abstract void calculateCartPrice(String token, String[] cartIds);

        /**
         * 确认商品价格
         *
         * @param token      登录人信息
         * @param addressIds 地址信息
         * @param cartIds    购物车集合信息
         */
        public abstract void confirmGoods(String token, String addressIds, String[] cartIds);
    }
}
