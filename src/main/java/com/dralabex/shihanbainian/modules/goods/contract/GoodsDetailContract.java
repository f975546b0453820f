/*
 * Declares the callbacks a product detail screen receives and the abstract requests its presenter
 * implements: detail, favorites, cart, immediate purchase, reviews, sharing and group-buy teams.
 * Each request has a view method for its result, and some also have a failure callback or use
 * showMsg with the server message. onStart is empty, so nothing loads until the screen calls a
 * request method.
 */
package com.dralabex.shihanbainian.modules.goods.contract;

import android.support.annotation.NonNull;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.goods.beans.GoodDetailBean;
import com.dralabex.shihanbainian.modules.goods.beans.GoodsCommentBean;
import com.dralabex.shihanbainian.modules.goods.beans.ProductTeamBean;
import com.dralabex.shihanbainian.modules.goods.beans.ProductTeamViewBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;

public interface GoodsDetailContract {
    public interface View extends BaseView {
        public void showGoodDetail(GoodDetailBean.DataBean data);

        public void showCollectSuccess();

        public void showRemoveCollectSuccess();

        public void addCartSuccess();

        /**
         * confirmCartSuccess receives order confirmation data from an immediate purchase, while
         * buyRightNowSuccess gets only a message when the response carries no data.
         */
        public void confirmCartSuccess(ConfirmCartBean.DataBean data);

        public void showMsg(String msg);

        public void showGoodsComment(GoodsCommentBean.DataBean data);

        public void addFavoriteSuccess(String shType);

        public void addFavoriteFailed();

        public void buyRightNowSuccess(String msg);

        public void addShareSuccess();

        public void showTeamList(ProductTeamBean.DataBean data);

        public void showProductViewBean(ProductTeamViewBean.DataBean data);

        public void showTeamFailed();
        public void showProductViewBeanFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void getGoodsDetail(@NonNull String id);

        /**
         * Two addFavorite overloads exist: this one takes separate fields and reports through
         * showCollectSuccess, while the one-argument form sends a JSON string and reports through
         * addFavoriteSuccess or addFavoriteFailed.
         */
        public abstract void addFavorite(@NonNull String access_token, @NonNull String sh_type, @NonNull String sh_type_id);

        public abstract void removeFavorite(@NonNull String access_token, @NonNull String sh_type, @NonNull String sh_type_id);

        public abstract void addToCart(@NonNull String access_token, @NonNull String product_id, @NonNull String quantity);

        public abstract void buyRightNow(String product_id, String referer, String quantity, String isGroupBuy, String isOriginalPrice, String teamId);

        public abstract void getCommentList(String spu, String pageNo, String pageSize, String productId);

        public abstract void addFavorite(String json);

        public abstract void addShareInfo(String json);

        /**
         * num and page select one page of group-buy teams for a product; productTeamView then
         * loads a single team by its id.
         */
        public abstract void productTeam(String productId, String num, String page);

        public abstract void productTeamView(String teamId);

    }
}
