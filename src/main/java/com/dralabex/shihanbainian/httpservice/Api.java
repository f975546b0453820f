/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: Retrofit builds an
 * implementation at runtime, turns each method call into a request from its annotations, and
 * parses the response body into the declared bean type through the registered converter. Every
 * method returns an RxJava Observable, so a request is tied to subscribing rather than to the
 * method call itself. Methods with a fixed path resolve it against the base URL of the Retrofit
 * instance, while methods taking @Url get their whole target from the caller. Form posts build
 * bodies from @Field and @FieldMap arguments, and a few calls take a prebuilt RequestBody or
 * multipart parts instead.
 */
package com.dralabex.shihanbainian.httpservice;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.UpdateBean;
import com.dralabex.shihanbainian.modules.address.bean.AddResultBean;
import com.dralabex.shihanbainian.modules.address.bean.AddressBean;
import com.dralabex.shihanbainian.modules.address.bean.AddressListBean;
import com.dralabex.shihanbainian.modules.address.bean.DefaultAddressBean;
import com.dralabex.shihanbainian.modules.address.bean.UpdateAddressBean;
import com.dralabex.shihanbainian.modules.aftersale.bean.AfterSaleBean;
import com.dralabex.shihanbainian.modules.aftersale.bean.AfterSaleListBean;
import com.dralabex.shihanbainian.modules.aftersale.bean.CommentProductBean;
import com.dralabex.shihanbainian.modules.aftersale.bean.LogistBean;
import com.dralabex.shihanbainian.modules.aftersale.bean.ReturnGoodsBean;
import com.dralabex.shihanbainian.modules.aftersale.bean.ShipmentsBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceCashBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceGainBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceOrderBean;
import com.dralabex.shihanbainian.modules.cash.bean.CashInfoBean;
import com.dralabex.shihanbainian.modules.category.beans.CategoryBrandBean;
import com.dralabex.shihanbainian.modules.category.beans.CategoryFirstBean;
import com.dralabex.shihanbainian.modules.consumercard.beans.CardDetailBean;
import com.dralabex.shihanbainian.modules.consumercard.beans.CardListBean;
import com.dralabex.shihanbainian.modules.consumercard.beans.ChannelBean;
import com.dralabex.shihanbainian.modules.consumercard.beans.TradeNoBean;
import com.dralabex.shihanbainian.modules.coupon.beans.CouponBean;
import com.dralabex.shihanbainian.modules.coupon.beans.RedPackedDetailBean;
import com.dralabex.shihanbainian.modules.coupon.beans.RedPackedListBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllBrandBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllSpecailBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AwesomeDetailBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.BrandListBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.BrandsRecommendBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.CommentBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.GoodProduct;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.NewGoodDiscountBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.NewProductDiscountBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.PreferentialBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.RecommendPagerBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.SearchVideoBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoBrandBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoDetailBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoListBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VoteVideoBean;
import com.dralabex.shihanbainian.modules.gift.bean.GiftBean;
import com.dralabex.shihanbainian.modules.gift.bean.GiftSceneBean;
import com.dralabex.shihanbainian.modules.gift.bean.StrategyBean;
import com.dralabex.shihanbainian.modules.goods.beans.AddFavoriteBean;
import com.dralabex.shihanbainian.modules.goods.beans.GoodDetailBean;
import com.dralabex.shihanbainian.modules.goods.beans.GoodsCommentBean;
import com.dralabex.shihanbainian.modules.goods.beans.ProductTeamBean;
import com.dralabex.shihanbainian.modules.goods.beans.ProductTeamViewBean;
import com.dralabex.shihanbainian.modules.goods.beans.ShopBean;
import com.dralabex.shihanbainian.modules.groupbuy.bean.CancleGroupBuyBean;
import com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyBean;
import com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyDetailBean;
import com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyOrderListBean;
import com.dralabex.shihanbainian.modules.login.beans.AuthBindBean;
import com.dralabex.shihanbainian.modules.login.beans.AuthLoginBean;
import com.dralabex.shihanbainian.modules.login.beans.CaptchaBean;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;
import com.dralabex.shihanbainian.modules.main.beans.CheckBean;
import com.dralabex.shihanbainian.modules.order.beans.AliPayInfoBean;
import com.dralabex.shihanbainian.modules.order.beans.ConfirmBean;
import com.dralabex.shihanbainian.modules.order.beans.ConfirmPriceBean;
import com.dralabex.shihanbainian.modules.order.beans.OrderDetailBean;
import com.dralabex.shihanbainian.modules.order.beans.OrderListBean;
import com.dralabex.shihanbainian.modules.order.beans.PaySuccessBean;
import com.dralabex.shihanbainian.modules.order.beans.PaymentBean;
import com.dralabex.shihanbainian.modules.order.beans.WxPayInfoBean;
import com.dralabex.shihanbainian.modules.partner.bean.AllOrderBean;
import com.dralabex.shihanbainian.modules.partner.bean.DeleteBean;
import com.dralabex.shihanbainian.modules.partner.bean.FansBean;
import com.dralabex.shihanbainian.modules.partner.bean.MessageDetailBean;
import com.dralabex.shihanbainian.modules.partner.bean.MsgBean;
import com.dralabex.shihanbainian.modules.partner.bean.MySpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.PartnerBean;
import com.dralabex.shihanbainian.modules.partner.bean.RewardListBean;
import com.dralabex.shihanbainian.modules.partner.bean.SellListBean;
import com.dralabex.shihanbainian.modules.partner.bean.ShSpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.SpreadQrBean;
import com.dralabex.shihanbainian.modules.partner.bean.SubBean;
import com.dralabex.shihanbainian.modules.partner.bean.TeamBean;
import com.dralabex.shihanbainian.modules.personal.beans.CartPriceBean;
import com.dralabex.shihanbainian.modules.personal.beans.CollectShopBean;
import com.dralabex.shihanbainian.modules.personal.beans.CollectVideoBean;
import com.dralabex.shihanbainian.modules.personal.beans.CustomerBean;
import com.dralabex.shihanbainian.modules.personal.beans.CustomerOrderInfo;
import com.dralabex.shihanbainian.modules.personal.beans.GoodsBean;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;
import com.dralabex.shihanbainian.modules.search.HotSearchBean;
import com.dralabex.shihanbainian.modules.search.SearchBrandBean;
import com.dralabex.shihanbainian.modules.search.SearchGoodBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.RemoveCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.ShopCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.UpdateCartBean;
import com.dralabex.shihanbainian.modules.topics.beans.ArtisanBean;
import com.dralabex.shihanbainian.modules.topics.beans.QualifyBean;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBean;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBrandBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Api
 */

public interface Api {

    // ***************************************** 首页 *****************************************


    /**
     * 获取分类一级列表
     *
     * @param url 请求的路径
     * @return
     */
    @GET
    Observable<CategoryFirstBean> getCategoryClassOneList(@Url String url);

    /**
     * 获取推荐页分类分类列表
     *
     * @param url 请求的路径
     * @return
     */
    @GET
    Observable<RecommendPagerBean> getFirstPagerHead(@Url String url);

    /**
     * 获取好货产品列表
     *
     * @param url 请求的路径
     * @return
     */
    @GET
    Observable<GoodProduct> getGoodProducts(@Url String url);

    /**
     * 获取新品折扣产品列表
     *
     * @return
     */
    @GET("1/new_product.html")
    Observable<NewGoodDiscountBean> getNewGoodDiscount();

    /**
     * 获取新品折扣产品列表
     *
     * @param url 请求的路径
     * @return
     */
    @GET
    Observable<NewProductDiscountBean> getNewGoodDiscountList(@Url String url);

    /**
     * 获取同款好货中产品列表
     *
     * @param url 请求的请求路径
     * @return
     */
    @GET
    Observable<GoodProduct> getNewGoodProducts(@Url String url);

    /**
     * 获取精选品牌列表
     *
     * @param url 请求的地址
     * @return
     */
    @GET
    Observable<BrandListBean> getBrandList(@Url String url);

    /**
     * 获取商品分类列表
     *
     * @param url
     * @return
     */
    @GET
    Observable<CategoryBrandBean> getCategoryBrandList(@Url String url);

    /**
     * 获取暖心礼物
     *
     * @param url 请求地址
     * @return
     */
    @GET
    Observable<GiftBean> gift(@Url String url);

    /**
     * 获取场景列表
     *
     * @param url 请求地址
     * @return
     */
    @GET
    Observable<GiftSceneBean> giftScene(@Url String url);

    /**
     * 获取攻略列表
     *
     * @param url 请求地址
     * @return
     */
    @GET
    Observable<StrategyBean> strategyList(@Url String url);

    /**
     * 获取热门搜索
     *
     * @return
     */
    @GET
    Observable<HotSearchBean> getHotSearchList(@Url String url);


    @GET("1/video/all")
    Observable<VideoBrandBean> getVideoBrands();

    @GET
    Observable<VideoListBean> getVideoList(@Url String url);

    @GET
    Observable<SearchVideoBean> videoSearch(@Url String url);

    /**
     * No part of the address is fixed here, so the video's identifier must be embedded in the
     * string by the caller. The result is parsed into VideoDetailBean, and which endpoint is
     * reached depends wholly on the string passed in.
     */
    @GET
    Observable<VideoDetailBean> getVideoDetail(@Url String url);

    /**
     * The address comes entirely from the caller and the response is parsed into ArtisanBean. Any
     * page number or category has to be written into that address, because no other argument is
     * declared.
     */
    @GET
    Observable<ArtisanBean>    getArtisanList(@Url String url);

    @GET
    Observable<QualifyBean> getQualifyBean(@Url String url);

    @GET
    Observable<GoodDetailBean> getGoodsDetail(@Url String url);

    /**
     * The response is parsed into CommentBean, which is a different type from the GoodsCommentBean
     * returned by getCommentGoodsList. A caller must pick the method whose bean matches the JSON
     * the target endpoint returns, because the converter maps fields by the declared return type.
     */
    @GET
    Observable<CommentBean> getCommentList(@Url String url);

    @GET
    Observable<SubBean> remList(@Url String url);

    /**
     * 获取折扣品牌列表
     *
     * @return
     */
    @GET("/1/brand.html")
    Observable<BrandsRecommendBean> getBrandRecommend(@Query("city") String city, @Query("page") String page, @Query("page_size") String page_size, @Query("province") String province);

    /**
     * 获取商品列表
     *
     * @param url 请求的地址
     * @return
     */
    @GET
    Observable<SearchGoodBean> getProductList(@Url String url);

    /**
     * 获取所有品牌
     *
     * @param url 请求的地址
     * @return
     */
    @GET
    Observable<AllBrandBean> getAllBrands(@Url String url);

    /**
     * 获取专题列表
     *
     * @param page 页码
     * @param type 类型
     * @return
     */
    @GET("1/collection/recommended/{page}")
    Observable<AllSpecailBean> getSpecailList(
            @Path("page") String page,
            @Query("type") String type);

    /**
     * 获取品牌团列表
     *
     * @param url 请求的地址
     * @return
     */
    @GET
    Observable<GroupBuyBean> groupBuy(@Url String url);

    /**
     * 获取商品列表
     *
     * @param url 请求的地址
     * @return
     */
    @GET
    Observable<PreferentialBean> newProduct(@Url String url);

    /**
     * 搜索
     *
     * @param url        搜索地址
     * @param sort       排序
     * @param id         品牌id
     * @param attributes
     * @param keyword    搜索关键字
     * @param cateId     商品分类id
     * @return
     */
    @GET
    Observable<SearchGoodBean> getSearchGoodList(@Url String url, @Query("attributes") String attributes, @Query("brand_ids") String id,
                                                 @Query("cids") String cateId, @Query("start_price") String start_price, @Query("end_price") String end_price, @Query("kw") String keyword,
                                                 @Query("page") String page, @Query("page_size") String page_size, @Query("sort") String sort, @Query("promotion_type") String promotion_type);


    /**
     * 搜索品牌
     *
     * @param keyword 搜索关键字
     * @return
     */
    @GET("1/search/brand_list")
    Observable<SearchBrandBean> getSearchBrandList(@Query("kw") String keyword);

    /**
     * 获取店铺信息
     *
     * @param url 请求的地址
     * @return
     */
    @GET
    Observable<ShopBean> getSeller(@Url String url);

    /**
     * 获取商品评论列表
     *
     * @param url 请求的地址
     * @return
     */
    @GET
    Observable<GoodsCommentBean> getCommentGoodsList(@Url String url);

    /**
     * 获取省份列表
     *
     * @param url 请求的地址
     * @return
     */
    @GET
    Observable<ProvinceBean> getProvinceList(@Url String url);

    /**
     * 获取省份品牌列表
     *
     * @param url 请求的地址
     * @return
     */
    @GET
    Observable<ProvinceBrandBean> getProvinceBrands(@Url String url);

    /**
     * 获取地址列表
     *
     * @param region_id 地址id
     * @return
     */
    @GET("1/helper/region")
    Observable<AddressListBean> getRegionList(@Query("region_id") String region_id);

    /**
     * 点赞
     *
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/video_vote_add.html")
    Observable<VoteVideoBean> postVoteAddOne(@Field("id") String id);

    /**
     * 获取个人信息
     *
     * @param push_device 推送设备
     * @param token       用户token
     * @param timestamp   时间戳
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/get_customer_info")
    Observable<CustomerBean> getCustomerInfo(
            @Field("push_device") String push_device,
            @Field("token") String token,
            @Field("timestamp") String timestamp
    );

    /**
     * This sends a GET to a fixed path with no query parameters at all, so nothing in the request
     * itself names a customer. The response body is parsed into CustomerOrderInfo.
     */
    @GET("1/customer/index")
    Observable<CustomerOrderInfo> customerOrderInfo();

    /**
     * 密码登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/login")
    Observable<LoginBean> pwdLogin(
            @Field("mobile") String captcha,
            @Field("pwd") String mobile
    );

    /**
     * The first argument is sent as the "mobile" form field and the second as the "captcha" field,
     * whatever the Java parameter names say. Callers must therefore pass the phone number first
     * and the code second. The result is parsed into the same LoginBean that pwdLogin returns.
     */
    @FormUrlEncoded
    @POST("1/customer/speed_login")
    Observable<LoginBean> quickLogin(
            @Field("mobile") String captcha,
            @Field("captcha") String mobile
    );
    //-----------------------------

    /**
     * 获取验证码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("1/helper/captcha")
    Observable<CaptchaBean> getCaptcha(
            @Field("mobile") String keyword,
            @Field("type") String type,
            @Field("NECaptchaValidate") String captcha
    );

    /**
     * 第三方登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/auth_login")
    Observable<AuthLoginBean> authLogin(
            @Field("auth_type") String auth_type,
            @Field("head_url") String head_url,
            @Field("nickname") String nickname,
            @Field("union_id") String union_id
    );

    /**
     * 绑定手机号
     *
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/bind_mobile")
    Observable<BaseBean> bindMobile(
            @Field("captcha") String name,
            @Field("mobile") String bankCode
    );

    /**
     * 登出
     *
     * @param timestamp 时间戳
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/logout")
    Observable<BaseBean> logout(
            @Field("timestamp") String timestamp
    );


    /**
     * 第三方账号绑定手机
     *
     * @param auth_type 第三方type
     * @param captcha   验证码
     * @param mobile    手机
     * @param unionId
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/auth_bind")
    Observable<AuthBindBean> authBind(
            @Field("auth_type") String auth_type,
            @Field("captcha") String captcha,
            @Field("mobile") String mobile,
            @Field("union_id") String unionId
    );

    /**
     * 添加地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/add_address")
    Observable<AddResultBean> addAddress(
            @Field("a_id") String a_id,
            @Field("address") String address,
            @Field("default") String aDefault,
            @Field("full_name") String full_name,
            @Field("mobile") String mobile
    );

    /**
     * 更新地址
     *
     * @param parrams
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/update_address")
    Observable<UpdateAddressBean> updateAddress(
            @FieldMap Map<String, String> parrams
    );

    /**
     * 设置默认地址
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/set_address_default")
    Observable<DefaultAddressBean> setAddressDefault(
            @Field("id") String id
    );

    /**
     * 删除地址
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/remove_address")
    Observable<BaseBean> deleteAddress(
            @Field("id") String id
    );

    /**
     * 获取地址列表
     *
     * @return
     */
    @POST("1/customer/get_address_list")
    Observable<AddressBean> getAddressList(
    );

    /**
     * Each map entry becomes one url-encoded form field, so the caller chooses which profile
     * fields to send by which keys it puts in the map. Retrofit rejects a map containing a null
     * key or a null value with an IllegalArgumentException instead of sending it. Only a BaseBean
     * comes back, so the updated profile itself is not returned.
     */
    @FormUrlEncoded
    @POST("1/customer/customer_edit_profile")
    Observable<BaseBean> updateUserInfo(
            @FieldMap Map<String, String> partner
    );


    /**
     * 合伙人
     *
     * @return
     */
    @POST("1/partner")
    Observable<PartnerBean> partner(
    );

    /**
     * 获取合伙人订单列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/partner/{type}")
    Observable<AllOrderBean> getCommOrderList(
            @Path("type") String type,
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 确认预览信息
     *
     * @param map
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("1/order/confirm_order")
    Observable<ConfirmCartBean> confirmOrder(
            @FieldMap Map<String, String> map,
            @Field("product_id[]") String[] id
    );

    /**
     * 获取支付信息
     *
     * @param trade_no 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("1/payment/valid_payment")
    Observable<PaymentBean> validPayment(
            @Field("trade_no") String trade_no
    );

    /**
     * 获取支付宝预支付信息
     *
     * @param trade_no 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("1/payment/get_alipay_perpay")
    Observable<AliPayInfoBean> aliPrePay(
            @Field("trade_no") String trade_no
    );

    /**
     * 获取微信预支付信息
     *
     * @param trade_no 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("1/payment/get_wx_perpay")
    Observable<WxPayInfoBean> wxPrePay(
            @Field("trade_no") String trade_no
    );

    /**
     * 支付回调
     *
     * @param trade_no 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("1/payment/pay_success")
    Observable<PaySuccessBean> paySuccess(
            @Field("trade_no") String trade_no
    );

    /**
     * 检测用户是否登录
     *
     * @return
     */
    @POST("1/customer/check_login")
    Observable<CheckBean> checkLogin(
    );

    /**
     * 验证码修改密码
     *
     * @param captcha  验证码
     * @param mobile   手机号
     * @param password 密码1
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/forgot_set_password")
    Observable<BaseBean> forgotSetPwd(
            @Field("captcha") String captcha,
            @Field("mobile") String mobile,
            @Field("pwd") String password);

    /**
     * 设置密码
     *
     * @param password 密码1
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/slogin_set_password")
    Observable<LoginBean> setPwd(
            @Field("password") String password
    );

    /**
     * 加入购物车
     *
     * @param productId 产品id
     * @param qty       数量
     * @param timestamp 时间戳
     * @return
     */
    @FormUrlEncoded
    @POST("1/cart/add_to_cart")
    Observable<BaseBean> addToCart(
            @Field("product_id") String productId,
            @Field("qty") String qty,
            @Field("timestamp") String timestamp
    );

    /**
     * 获取销售列表
     *
     * @param from 页码
     * @param to   每页数量
     * @return
     */
    @FormUrlEncoded
    @POST("1/partner/sell_list")
    Observable<SellListBean> sellList(
            @Field("page") String from,
            @Field("page_size") String to
    );

    /**
     * 获取订单列表
     *
     * @param type
     * @param page
     * @param page_size
     * @return
     */
    @FormUrlEncoded
    @POST("1/order/{type}")
    Observable<OrderListBean> getOrderList(
            @Path("type") String type,
            @Field("page") String page,
            @Field("page_size") String page_size
    );

    /**
     * 获取订单详情
     *
     * @param orderNo 订单no
     * @return
     */
    @FormUrlEncoded
    @POST("1/order/get_order_detail")
    Observable<OrderDetailBean> orderDetail(
            @Field("order_no") String orderNo
    );

    /**
     * 取消订单
     *
     * @param orderNo 订单no
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST("1/order/set_trade_cancel")
    Observable<BaseBean> cancleOrder(
            @Field("reason") String reason,
            @Field("trade_no") String orderNo
    );

    /**
     * 确认收货
     *
     * @param id 订单no
     * @return
     */
    @FormUrlEncoded
    @POST("1/order/receiver_order")
    Observable<BaseBean> recieverOrder(
            @Field("id") String id
    );

    /**
     * 删除订单
     *
     * @param orderNo 订单no
     * @return
     */
    @FormUrlEncoded
    @POST("1/order/remove_order")
    Observable<BaseBean> removeOrder(
            @Field("order_no") String orderNo
    );

    /**
     * 获取购物车列表
     *
     * @param token     用户token
     * @param timestamp 时间戳
     * @return
     */
    @FormUrlEncoded
    @POST("1/cart/get_cart_list")
    Observable<ShopCartBean> getShopCartList(
            @Field("token") String token,
            @Field("timestamp") String timestamp
    );


    /**
     * 确认预览的实时价格
     *
     * @param map
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("1/order/confirm_order_price")
    Observable<ConfirmPriceBean> confirmOrderPrice(
            @FieldMap Map<String, String> map,
            @Field("product_id[]") String[] id
    );

    /**
     * 删除购物车商品
     *
     * @param product_id 产品id
     * @param timestamp  时间戳
     * @return
     */
    @FormUrlEncoded
    @POST("1/cart/remove_to_cart")
    Observable<RemoveCartBean> removeToCart(
            @Field("product_ids") String product_id,
            @Field("timestamp") String timestamp
    );

    /**
     * 生成订单
     *
     * @param body
     * @return
     */
    @POST("1/order/generate_order")
    Observable<ConfirmBean> generateOrder(
            @Body RequestBody body
    );


    /**
     * 选择购物车产品获取实时价格
     *
     * @param product_id
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("1/cart/get_cart_list")
    Observable<CartPriceBean> calculateCartPrice(
            @Field("product_id[]") String[] product_id,
            @Field("timestamp") String timestamp
    );

    /**
     * 更新购物车
     *
     * @param item_id 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("1/cart/update_cart_item")
    Observable<UpdateCartBean> updateCart(
            @FieldMap Map<String, String> item_id
    );

    /**
     * 分享
     *
     * @param platform 分享地址
     * @return
     */
    @FormUrlEncoded
    @POST("1/share/share_url")
    Observable<BaseBean> shareUrl(
            @Field("url") String platform
    );

    /**
     * This posts a single "product_id" form field to a fixed product path. The response is parsed
     * into BaseBean, so only the generic fields that bean carries come back. Any share URL has to
     * be requested separately through shareUrl.
     */
    @FormUrlEncoded
    @POST("1/product/add_share_info")
    Observable<BaseBean> addShareInfo(
            @Field("product_id") String product_id
    );

    /**
     * 获取配置信息
     *
     * @param url 请求地址
     * @return
     */
    @GET
    Observable<UpdateBean> getConfig(@Url String url);

    /**
     * 获取待评价商品
     *
     * @param order_no 订单no
     * @return
     */
    @FormUrlEncoded
    @POST("1/order/get_review_product")
    Observable<CommentProductBean> getCommentProduct(
            @Field("order_no") String order_no
    );

    /**
     * 添加订单评价
     *
     * @param body
     * @return
     */
    @POST("1/order/add_order_review/")
    Observable<BaseBean> addOrderReview(
            @Body RequestBody body
    );

    /**
     * This sends one "id" form field and parses the response into CashInfoBean. The value is
     * passed through unchanged as a string, so its format is decided by the caller.
     */
    @FormUrlEncoded
    @POST("1/customer/get_balance_cash_info")
    Observable<CashInfoBean> getBalanceCashInfo(
            @Field("id") String id
    );

    /**
     * This path uses the "2/" prefix, while the neighbouring calls use "1/". The form field names,
     * including "acount" and "acount_name", are sent exactly as written, so the server must expect
     * those spellings. All seven values, among them the password, captcha, real name and ID card
     * number, travel as url-encoded fields in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("2/customer/balance_cash_add")
    Observable<BaseBean> balanceCashAdd(
            @Field("acount") String acount,
            @Field("acount_name") String acount_name,
            @Field("amount") String amount,
            @Field("captcha") String captcha,
            @Field("password") String password,
            @Field("real_name") String real_name,
            @Field("id_card_no") String id_card_no
    );

    /**
     * The parameter named tiemstamp is sent as the "timestamp" field. The call mirrors the
     * three-argument addFavorite, which posts to the matching add path with the same timestamp, id
     * and type fields, so the type value selects what kind of item is being unfavorited. It
     * differs from addDeleteFavorite, which posts to a partner path with only a product id.
     */
    @FormUrlEncoded
    @POST("1/customer/remove_favorite.html")
    Observable<BaseBean> removeFavorite(
            @Field("timestamp") String tiemstamp,
            @Field("id") String id,
            @Field("type") String type
    );

    /**
     * This posts the comment text in "detail" and the target in "id" as url-encoded fields.
     * Because the body is url-encoded, Retrofit percent-encodes the comment text, so line breaks
     * or non-ASCII characters need no escaping by the caller.
     */
    @FormUrlEncoded
    @POST("1/customer/video_comment_add.html")
    Observable<BaseBean> addVideoComment(
            @Field("detail") String detail,
            @Field("id") String id
    );

    /**
     * The argument named id is sent as the "order_no" form field. The response is parsed into
     * CancleGroupBuyBean rather than the BaseBean that cancleOrder returns for ordinary orders.
     */
    @FormUrlEncoded
    @POST("1/order/set_group_buy_cancel")
    Observable<CancleGroupBuyBean> setGroupBuyCancel(
            @Field("order_no") String id
    );

    /**
     * Page number and page size are both sent as strings in the form body. Any numeric check is
     * therefore left to the caller and the server; for example, page "2" with page_size "10" asks
     * for the second block of ten after-sale records.
     */
    @FormUrlEncoded
    @POST("1/order/get_after_sales_list")
    Observable<AfterSaleListBean> getAfterSaleList(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * This tracks shipping by the whole order, sent as "order_id". Its response uses the same
     * LogistBean as trackRefund, so one parser and one screen can show either kind of tracking.
     */
    @FormUrlEncoded
    @POST("1/order/track_order")
    Observable<LogistBean> getLogistList(
            @Field("order_id") String id
    );


    /**
     * This tracks a return for one order line, sent as "order_product_id" rather than an order id.
     * It returns the same LogistBean as getLogistList, so callers pick the method by which id they
     * hold.
     */
    @FormUrlEncoded
    @POST("1/order/track_refund")
    Observable<LogistBean> trackRefund(
            @Field("order_product_id") String id
    );


    /**
     * This is called with an order line id before applying for after-sales and returns
     * ReturnGoodsBean. The "update" field is passed through as a string, so whatever mode it
     * selects is decided entirely by the value the caller sends.
     */
    @FormUrlEncoded
    @POST("1/order/pre_after_sales")
    Observable<ReturnGoodsBean> preAfterSale(
            @Field("order_product_id") String order_product_id,
            @Field("update") String update
    );

    @POST("1/order/apply_after_sales")
    Observable<BaseBean> applyAfterSale(
            @Body RequestBody bodys
    );

    /**
     * This reports the return shipment for one order line: carrier name in "company", line id in
     * "order_product_id" and tracking number in "track_no". All three are sent as strings, and no
     * format check happens on the client side of this call.
     */
    @FormUrlEncoded
    @POST("1/order/set_after_sales_shipment")
    Observable<BaseBean> setAfterSaleShipment(
            @Field("company") String company,
            @Field("order_product_id") String order_product_id,
            @Field("track_no") String track_no
    );

    /**
     * This closes the after-sales case for the given order line and returns only a BaseBean. No
     * reason field is sent, unlike cancleOrder, which posts a "reason" alongside the trade number.
     */
    @FormUrlEncoded
    @POST("1/order/close_after_sales")
    Observable<BaseBean> closeAfterSale(
            @Field("order_product_id") String order_product_id
    );

    /**
     * 删除我的收藏
     *
     * @param product_id
     * @return
     */
    @FormUrlEncoded
    @POST("1/partner/add_favorite")
    Observable<DeleteBean> addDeleteFavorite(
            @Field("product_id") String product_id
    );

    /**
     * 加入我的收藏
     *
     * @param product_id
     * @return
     */
    @FormUrlEncoded
    @POST("1/partner/add_favorite")
    Observable<AddFavoriteBean> addFavorite(
            @Field("product_id") String product_id
    );

    /**
     * 获取通知列表
     *
     * @param page
     * @param page_size
     * @return
     */
    @FormUrlEncoded
    @POST("1/partner/inform")
    Observable<MsgBean> inform(
            @Field("page") String page,
            @Field("page_size") String page_size
    );

    @FormUrlEncoded
    @POST
    Observable<MessageDetailBean> informView(
            @Url String url,
            @Field("NECaptchaValidate") String captcha
    );

    /**
     * 获取通知详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("1/partner/inform_view")
    Observable<MessageDetailBean> informView(
            @Field("id") String id
    );

    /**
     * 获取商品团队
     *
     * @param url
     * @return
     */
    @GET
    Observable<ProductTeamBean> productTeam(@Url String url);

    /**
     * 获取商品团队
     *
     * @param url
     * @return
     */
    @GET
    Observable<ProductTeamViewBean> productTeamView(@Url String url);

    /**
     * 获取推荐商品
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/partner/product_rem")
    Observable<ShSpreadBean> productRem(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 获取粉丝列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/partner/fans")
    Observable<FansBean> fans(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 获取收藏列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/partner/favorite")
    Observable<MySpreadBean> favorite(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 获取团队列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/partner/team")
    Observable<TeamBean> team(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 获取推广二维码背景
     *
     * @return
     */
    @POST("1/partner/qrcode_bg")
    Observable<SpreadQrBean> qrcodeBg(
    );

    /**
     * 获取奖励列表
     *
     * @param url
     * @return
     */
    @GET
    Observable<RewardListBean> rewardList(
            @Url String url
    );

    /**
     * 添加收藏
     *
     * @param timestamp
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/add_favorite.html")
    Observable<BaseBean> addFavorite(
            @Field("timestamp") String timestamp,
            @Field("id") String id,
            @Field("type") String type
    );

    /**
     * 获取优惠券
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/get_use_salesrule_list")
    Observable<CouponBean> getUseSalesruleList(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 获取优惠券
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/get_no_use_salesrule_list")
    Observable<CouponBean> getNouseSalesruleList(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 获取已失效优惠券
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/get_failure_salesrule_list")
    Observable<CouponBean> getFailureSalesruleList(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 惠币佣金列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/get_balance_gain")
    Observable<BalanceGainBean> getBalanceGain(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 惠币刷单列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/get_balance_order")
    Observable<BalanceOrderBean> getBalanceOrder(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 惠币提现记录
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/get_balance_cash")
    Observable<BalanceCashBean> getBalanceCash(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 收藏的商品
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/favorite_product_items")
    Observable<GoodsBean> getCollectGoodsList(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 收藏的商家
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/favorite_seller_items")
    Observable<CollectShopBean> getCollectShopList(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 获取购买消费卡的交易
     *
     * @param amount
     * @param channel_id
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/buy_consumer_card")
    Observable<TradeNoBean> buyConsumerCard(
            @Field("amount") String amount,
            @Field("channel_id") String channel_id
    );

    /**
     * 获取所有消费卡
     *
     * @return
     */
    @POST("1/customer/get_consumer_card_list")
    Observable<CardListBean> getConsumerCardList(
    );

    /**
     * 获取购买消费卡的交易
     *
     * @param trade_no
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/get_consumer_card")
    Observable<CardDetailBean> getConsumerCard(
            @Field("trade_no") String trade_no
    );

    /**
     * 获取红包支出列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/get_bupiao_spending_list")
    Observable<RedPackedListBean> getRedPackedPayFor(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 获取红包获得列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/get_bupiao_obtain_list")
    Observable<RedPackedListBean> getRedPackedFrom(
            @Field("page") String page,
            @Field("page_size") String pageSize
    );

    /**
     * 红包充值
     *
     * @param card_number
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/bupiao_recharge")
    Observable<BaseBean> bupiaoRecharge(
            @Field("card_number") String card_number
    );

    /**
     * 获取红包详情
     *
     * @param card_number
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/get_bupiao_trade")
    Observable<RedPackedDetailBean> getRedPackedDetail(
            @Field("trade_no") String card_number
    );

    /**
     * 获取渠道信息
     *
     * @param card_number
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/channel_get")
    Observable<ChannelBean> getChannel(
            @Field("channel_id") String card_number
    );

    /**
     * 获取支付宝支付信息
     *
     * @param trade_no 交易编号
     * @return
     */
    @FormUrlEncoded
    @POST("1/payment/card_alipay_perpay")
    Observable<AliPayInfoBean> aliCardPrePay(
            @Field("trade_no") String trade_no
    );

    /**
     * 获取微信支付信息
     *
     * @param trade_no 交易编号
     * @return
     */
    @FormUrlEncoded
    @POST("1/payment/card_wx_perpay")
    Observable<WxPayInfoBean> wxCardPrePay(
            @Field("trade_no") String trade_no
    );

    /**
     * 根据图片路径和type，上传对应图片
     *
     * @param parts type文件类型 head_url商户logo, id_card_img_1 身份证正面 id_card_img_2 身份证反面
     *              id_card_people_img 手持身份证 captcha四位验证码，upload普通图片上传
     * @return
     */
    @Multipart
    @POST("1/helper/upload")
    Observable<UploadImgBean> uploadImage(
            @Part List<MultipartBody.Part> parts
    );

    /**
     * 获取发货信息
     *
     * @return
     */
    @POST("1/order/get_shipment_items")
    Observable<ShipmentsBean> getShipmentItems(
    );

    /**
     * 获取售后信息
     *
     * @param order_product_id
     * @return
     */
    @FormUrlEncoded
    @POST("1/order/get_after_sales")
    Observable<AfterSaleBean> getAfterSales(
            @Field("order_product_id") String order_product_id
    );

    /**
     * 获取团购详情
     *
     * @param order_product_id
     * @return
     */
    @FormUrlEncoded
    @POST("1/order/get_group_buy_detail")
    Observable<GroupBuyDetailBean> getGroupBuyDetail(
            @Field("order_no") String order_product_id
    );

    /**
     * This uses the same "1/order/{type}" template as getOrderList, but parses the reply into
     * GroupBuyOrderListBean. The caller must choose this method only for a type whose JSON matches
     * the group-buy bean. Retrofit URL-encodes the type value by default before placing it in the
     * path.
     */
    @FormUrlEncoded
    @POST("1/order/{type}")
    Observable<GroupBuyOrderListBean> getGroupOrderList(
            @Path("type") String type,
            @Field("page") String page,
            @Field("page_size") String page_size
    );

    /**
     * 精美商品详情页
     *
     * @param id
     * @return
     */
    @GET("1/good_product/detail.html")
    Observable<AwesomeDetailBean> getAwesomeDetail(
            @Query("id") String id
    );

    /**
     * This is a GET that sends the id as a query parameter; for example, id "42" is appended as
     * "?id=42" to the fixed path. Only a BaseBean comes back, so the updated play count is not
     * returned and would need another request to read.
     */
    @GET("1/customer/video_play_num_add.html")
    Observable<BaseBean> playNumAdd(
            @Query("id") String id
    );

    /**
     * This pages through favorite videos with the same page and page_size form fields that the
     * goods and shop favorite lists use. The result is parsed into CollectVideoBean.
     */
    @FormUrlEncoded
    @POST("1/customer/favorite_video_items")
    Observable<CollectVideoBean> getCollectVideoList(
            @Field("page") String page,
            @Field("page_size") String page_size
    );

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);
}
