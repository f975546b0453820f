/*
 * Implements the product detail requests by building a URL path or parameter map, subscribing to
 * the matching RetrofitUtil call through toSubscribe, and routing the parsed response to the view.
 * Each request has its own success test, either a code of "0" or a msg of "success", and a
 * response that fails it is ignored, shown through showMsg, or sent to a failure callback. Detail,
 * cart and purchase responses also copy the server's is_partner flag into the static
 * Config.IS_PARTNER, so later readers see whatever the most recent of these responses set. Each
 * Disposable is added to mRxManager, and errors go to ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.goods.contract;

import android.text.TextUtils;

import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.goods.beans.AddFavoriteBean;
import com.dralabex.shihanbainian.modules.goods.beans.GoodDetailBean;
import com.dralabex.shihanbainian.modules.goods.beans.GoodsCommentBean;
import com.dralabex.shihanbainian.modules.goods.beans.ProductTeamBean;
import com.dralabex.shihanbainian.modules.goods.beans.ProductTeamViewBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailPresenter extends GoodsDetailContract.Presenter {

    @Override
    public void getGoodsDetail(String id) {
        long timeStamp = System.currentTimeMillis() / 1000;
        // The path uses the id alone, so id 17 ends in detail/id_17.html.
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().getGoodsDetail("https://api.shop.example/1/product/detail/id_" + id + ".html"), new Consumer<GoodDetailBean>() {
            @Override
            public void accept(@NonNull GoodDetailBean detailBean) throws Exception {
                // Only code "0" counts as success; on any other code the server's msg is shown
                // instead and the partner flag is left unchanged.
                if ("0".equals(detailBean.getCode())){
                    mView.showGoodDetail(detailBean.getData());
                    // This runs after showGoodDetail, so during that callback Config.IS_PARTNER
                    // still holds the value from the previous response.
                    Config.IS_PARTNER = detailBean.getArgs().getIs_partner();
                }else {
                    mView.showMsg(detailBean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            // This override only delegates to the default handler, so errors are handled exactly
            // as by a plain ThrowableConsumer.
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        });
        mRxManager.add(subscribe);
    }

    @Override
    public void addFavorite(@NonNull String access_token, @NonNull String sh_type, @NonNull String sh_type_id) {
        long timeStamp = System.currentTimeMillis() / 1000;
        // Sends the current time in whole seconds with the type and target id; only a msg of
        // "success" leads to a view callback.
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().addFavorite(String.valueOf(timeStamp), sh_type, sh_type_id), new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean baseBean) throws Exception {
                if ("success".equals(baseBean.getMsg())){
                    mView.showCollectSuccess();
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        });
        mRxManager.add(subscribe);
    }

    @Override
    public void removeFavorite(@NonNull String access_token, @NonNull String sh_type, @NonNull String sh_type_id) {
        long timeStamp = System.currentTimeMillis() / 1000;
        // Mirrors addFavorite with the same timestamp, type and id arguments and the same
        // "success" check.
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().removeFavorite(String.valueOf(timeStamp), sh_type, sh_type_id), new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean baseBean) throws Exception {
                if ("success".equals(baseBean.getMsg())){
                    mView.showRemoveCollectSuccess();
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        });
        mRxManager.add(subscribe);
    }

    @Override
    public void addToCart(@NonNull String access_token, @NonNull String product_id, @NonNull String quantity) {
        long timeStamp = System.currentTimeMillis() / 1000;
        // The timestamp is milliseconds divided by 1000 with integer division, so 3,500 ms sends
        // "3".
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().addToCart(access_token, product_id, String.valueOf(timeStamp)), new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean baseBean) throws Exception {
                // Here success is a msg of "success" rather than code "0"; any other msg is shown
                // to the user and the partner flag stays as it was.
                if ("success".equals(baseBean.getMsg())) {
                    mView.addCartSuccess();
                    Config.IS_PARTNER = baseBean.getArgs().getIs_partner();
                }else{
                    mView.showMsg(baseBean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        });

        mRxManager.add(subscribe);
    }


    @Override
    public void buyRightNow(String addressId, String productId, String quantity, String isGroupBuy, String isOriginalPrice, String teamId) {
        Map<String,String> params = new HashMap<>();
        if (!TextUtils.isEmpty(addressId)) {
            params.put("address_id", addressId);
        }
        // The product id is part of the key, so productId 42 with quantity 2 becomes the entry
        // buy_product[42]=2, and each call carries exactly one product entry.
        params.put("buy_product["+productId+"]", quantity);
        if (!TextUtils.isEmpty(isGroupBuy)) {
            params.put("is_group_buy", isGroupBuy);
        }
        if (!TextUtils.isEmpty(isOriginalPrice)) {
            params.put("is_original_price", isOriginalPrice);
        }
        if (!TextUtils.isEmpty(teamId)) {
            params.put("team_id", teamId);
        }
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().confirmOrder(params), new Consumer<ConfirmCartBean>() {
            @Override
            public void accept(@NonNull ConfirmCartBean confirmCartBean) throws Exception {
                // A response whose data is null is reported through buyRightNowSuccess with only
                // its message; when data is present it goes to the confirmation screen instead.
                if (confirmCartBean == null ||confirmCartBean.getData() == null) {
                    mView.buyRightNowSuccess(confirmCartBean.getMsg());
                }else {
                    mView.confirmCartSuccess(confirmCartBean.getData());
                    // The partner flag is updated only on the branch with data.
                    Config.IS_PARTNER = confirmCartBean.getArgs().getIs_partner();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void getCommentList(String spu, String pageNo, String pageSize, String productId) {
        // Same review request as AllCommentPresenter: productId 42, pageNo 2 and pageSize 10 end
        // in product_id_42/2-10.html.
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().getCommentGoodsList("https://api.shop.example/1/product/get_product_review/product_id_" + productId + "/" + pageNo + "-" + pageSize + ".html"), new Consumer<GoodsCommentBean>() {
            @Override
            public void accept(@NonNull GoodsCommentBean commentBean) throws Exception {
                if ("0".equals(commentBean.getCode())){
                    mView.showGoodsComment(commentBean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void addFavorite(String json) {
        // The JSON string is sent unchanged; on code "0" the sh_type echoed in the response data
        // is handed back to the view, and any other code calls addFavoriteFailed.
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().addFavorite(json), new Consumer<AddFavoriteBean>() {
            @Override
            public void accept(@NonNull AddFavoriteBean addFavoriteBean) throws Exception {
                if ("0".equals(addFavoriteBean.getCode())){
                    mView.addFavoriteSuccess(addFavoriteBean.getData().getSh_type());
                }else{
                    mView.addFavoriteFailed();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void addShareInfo(String json) {
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().addShareInfo(json), new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean baseBean) throws Exception {
                // Only code "0" triggers addShareSuccess; other codes produce no callback.
                if ("0".equals(baseBean.getCode())){
                    mView.addShareSuccess();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void productTeam(String productId, String num, String page) {
        // num comes before page and the two are joined by an underscore, so productId 42, num 10
        // and page 1 end in product_team/id_42/10_1.html.
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().productTeam("https://api.shop.example/1/group_buy/product_team/id_" + productId + "/" + num + "_" + page + ".html"), new Consumer<ProductTeamBean>() {
            @Override
            public void accept(@NonNull ProductTeamBean productTeamBean) throws Exception {
                // Unlike the review request, a non-"0" code here calls showTeamFailed so the view
                // can react.
                if ("0".equals(productTeamBean.getCode())){
                    mView.showTeamList(productTeamBean.getData());
                }else{
                    mView.showTeamFailed();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void productTeamView(String teamId) {
        // Loads one team by id, so teamId 7 ends in product_team_view/id_7.html; code "0" shows it
        // and any other code calls showProductViewBeanFail.
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().productTeamView("https://api.shop.example/1/group_buy/product_team_view/id_" + teamId + ".html"), new Consumer<ProductTeamViewBean>() {
            @Override
            public void accept(@NonNull ProductTeamViewBean productTeamViewBean) throws Exception {
                if ("0".equals(productTeamViewBean.getCode())) {
                    mView.showProductViewBean(productTeamViewBean.getData());
                } else {
                    mView.showProductViewBeanFail();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }
}
