/*
 * Builds one Retrofit proxy of Api behind a lazily created singleton, and each public method
 * forwards to it unchanged, returning the RxJava 2 Observable the proxy gives. All requests share
 * one OkHttpClient with two application interceptors: HttpInterceptor first, then one that passes
 * each response's Set-Cookie headers to CookieUtil. Gson turns JSON bodies into the bean types;
 * only downloadFile keeps the raw body. No scheduler is applied here, so the request runs on the
 * subscribing thread, and callers such as ApiService add subscribeOn(Schedulers.io()).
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
import com.dralabex.shihanbainian.utils.cookie.CookieUtil;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app: one method per {@link Api} call. Relative paths resolve
 * against BASE_URL; absolute urls passed as @Url go to their own host. The session cookie the
 * server sets is stored by CookieUtil and sent back by HttpInterceptor.
 */
public class RetrofitUtil {

    /**
     * Retrofit rejects a base url without a trailing '/', so the slash must stay; a relative path
     * such as goods/info/ is resolved to /goods/info/ on this host.
     */
    private static final String BASE_URL = "https://api.mall.example/";

    /**
     * Built on the first getInstance call and kept for the life of the process.
     */
    private static RetrofitUtil instance;

    /**
     * Created once in the constructor; every method below calls through this proxy.
     */
    private final Api api;

    /**
     * Private, so getInstance is the only way in and the app holds a single client and connection
     * pool.
     */
    private RetrofitUtil() {
        // Application interceptors run in the order added: HttpInterceptor sees each request
        // first, and the cookie one, being inner, sees each response before HttpInterceptor does.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpInterceptor())
                .addInterceptor(chain -> {
                    // proceed throws on a network failure, so nothing is saved then; an HTTP error
                    // status still returns a response, and its cookies are saved.
                    Response response = chain.proceed(chain.request());
                    // headers() gives an empty list when there is no Set-Cookie. Cookies are saved
                    // for every host, including absolute urls of other hosts such as the one
                    // ApiService uses.
                    CookieUtil.saveCookies(response.headers("Set-Cookie"));
                    return response;
                })
                .build();
        // The adapter from create() runs each call synchronously on the subscribing thread and
        // sends a fresh request for every subscription to the same Observable.
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * synchronized so two threads calling at once cannot each build a client; later calls only
     * return the stored instance but still take the lock.
     */
    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    /**
     * The url is the only input, so paging or filters must already be encoded in it by the caller;
     * the same holds for every url-only method here.
     */
    public Observable<CategoryFirstBean> getCategoryClassOneList(String url) {
        return api.getCategoryClassOneList(url);
    }

    /**
     * A non-2xx status reaches the subscriber as an HttpException through onError, as with every
     * bean-typed method here; no retry is added.
     */
    public Observable<RecommendPagerBean> getFirstPagerHead(String url) {
        return api.getFirstPagerHead(url);
    }

    /**
     * Parses into the same GoodProduct type as getNewGoodProducts.
     */
    public Observable<GoodProduct> getGoodProducts(String url) {
        return api.getGoodProducts(url);
    }

    /**
     * Takes no argument, so its address is fixed in Api, unlike getNewGoodDiscountList below,
     * which takes a url.
     */
    public Observable<NewGoodDiscountBean> getNewGoodDiscount() {
        return api.getNewGoodDiscount();
    }

    public Observable<NewProductDiscountBean> getNewGoodDiscountList(String url) {
        return api.getNewGoodDiscountList(url);
    }

    public Observable<GoodProduct> getNewGoodProducts(String url) {
        return api.getNewGoodProducts(url);
    }

    public Observable<BrandListBean> getBrandList(String url) {
        return api.getBrandList(url);
    }

    /**
     * Returns CategoryBrandBean, a different shape from the BrandListBean of getBrandList,
     * although both take only a url.
     */
    public Observable<CategoryBrandBean> getCategoryBrandList(String url) {
        return api.getCategoryBrandList(url);
    }

    public Observable<GiftBean> gift(String url) {
        return api.gift(url);
    }

    public Observable<GiftSceneBean> giftScene(String url) {
        return api.giftScene(url);
    }

    public Observable<StrategyBean> strategyList(String url) {
        return api.strategyList(url);
    }

    /**
     * ApiService calls this with an absolute url on another host and treats the answer code "0" as
     * success.
     */
    public Observable<HotSearchBean> getHotSearchList(String url) {
        return api.getHotSearchList(url);
    }

    /**
     * No argument, so the address comes from Api alone.
     */
    public Observable<VideoBrandBean> getVideoBrands() {
        return api.getVideoBrands();
    }

    public Observable<VideoListBean> getVideoList(String url) {
        return api.getVideoList(url);
    }

    public Observable<SearchVideoBean> videoSearch(String url) {
        return api.videoSearch(url);
    }

    /**
     * Nothing is cached here, so each subscription fetches the detail again.
     */
    public Observable<VideoDetailBean> getVideoDetail(String url) {
        return api.getVideoDetail(url);
    }

    public Observable<ArtisanBean> getArtisanList(String url) {
        return api.getArtisanList(url);
    }

    public Observable<QualifyBean> getQualifyBean(String url) {
        return api.getQualifyBean(url);
    }

    public Observable<GoodDetailBean> getGoodsDetail(String url) {
        return api.getGoodsDetail(url);
    }

    public Observable<CommentBean> getCommentList(String url) {
        return api.getCommentList(url);
    }

    public Observable<SubBean> remList(String url) {
        return api.remList(url);
    }

    /**
     * All four arguments are Strings in this order, so swapping city and province compiles but
     * sends the wrong values.
     */
    public Observable<BrandsRecommendBean> getBrandRecommend(String city, String page, String page_size, String province) {
        return api.getBrandRecommend(city, page, page_size, province);
    }

    public Observable<SearchGoodBean> getProductList(String url) {
        return api.getProductList(url);
    }

    public Observable<AllBrandBean> getAllBrands(String url) {
        return api.getAllBrands(url);
    }

    /**
     * page comes before type; both are Strings, so a number must be formatted by the caller, for
     * example 1 as "1".
     */
    public Observable<AllSpecailBean> getSpecailList(String page, String type) {
        return api.getSpecailList(page, type);
    }

    public Observable<GroupBuyBean> groupBuy(String url) {
        return api.groupBuy(url);
    }

    public Observable<PreferentialBean> newProduct(String url) {
        return api.newProduct(url);
    }

    /**
     * url is the endpoint and the ten Strings after it are filters in a fixed order; the compiler
     * cannot catch a swap, for example start_price with end_price.
     */
    public Observable<SearchGoodBean> getSearchGoodList(String url, String attributes, String brand_ids, String cids, String start_price, String end_price, String kw, String page, String page_size, String sort, String promotion_type) {
        return api.getSearchGoodList(url, attributes, brand_ids, cids, start_price, end_price, kw, page, page_size, sort, promotion_type);
    }

    /**
     * Only the keyword is sent; paging is not part of this call.
     */
    public Observable<SearchBrandBean> getSearchBrandList(String kw) {
        return api.getSearchBrandList(kw);
    }

    public Observable<ShopBean> getSeller(String url) {
        return api.getSeller(url);
    }

    public Observable<GoodsCommentBean> getCommentGoodsList(String url) {
        return api.getCommentGoodsList(url);
    }

    public Observable<ProvinceBean> getProvinceList(String url) {
        return api.getProvinceList(url);
    }

    public Observable<ProvinceBrandBean> getProvinceBrands(String url) {
        return api.getProvinceBrands(url);
    }

    /**
     * region_id is passed as a String exactly as given.
     */
    public Observable<AddressListBean> getRegionList(String region_id) {
        return api.getRegionList(region_id);
    }

    /**
     * Each subscription sends a new request, so subscribing twice to the returned Observable votes
     * twice.
     */
    public Observable<VoteVideoBean> postVoteAddOne(String id) {
        return api.postVoteAddOne(id);
    }

    /**
     * push_device, token and timestamp are forwarded in this order; nothing here supplies the
     * token or the time.
     */
    public Observable<CustomerBean> getCustomerInfo(String push_device, String token, String timestamp) {
        return api.getCustomerInfo(push_device, token, timestamp);
    }

    public Observable<CustomerOrderInfo> customerOrderInfo() {
        return api.customerOrderInfo();
    }

    /**
     * The password goes to Api exactly as passed; nothing in this class encodes it.
     */
    public Observable<LoginBean> pwdLogin(String mobile, String pwd) {
        return api.pwdLogin(mobile, pwd);
    }

    /**
     * Answers with the same LoginBean type as pwdLogin.
     */
    public Observable<LoginBean> quickLogin(String mobile, String captcha) {
        return api.quickLogin(mobile, captcha);
    }

    /**
     * NECaptchaValidate is passed on untouched together with mobile and type.
     */
    public Observable<CaptchaBean> getCaptcha(String mobile, String type, String NECaptchaValidate) {
        return api.getCaptcha(mobile, type, NECaptchaValidate);
    }

    /**
     * Four Strings in a fixed order; head_url and nickname sit between auth_type and union_id.
     */
    public Observable<AuthLoginBean> authLogin(String auth_type, String head_url, String nickname, String union_id) {
        return api.authLogin(auth_type, head_url, nickname, union_id);
    }

    public Observable<BaseBean> bindMobile(String captcha, String mobile) {
        return api.bindMobile(captcha, mobile);
    }

    /**
     * Clears nothing locally; any cookie change comes only from this response's Set-Cookie
     * headers, via the interceptor.
     */
    public Observable<BaseBean> logout(String timestamp) {
        return api.logout(timestamp);
    }

    public Observable<AuthBindBean> authBind(String auth_type, String captcha, String mobile, String union_id) {
        return api.authBind(auth_type, captcha, mobile, union_id);
    }

    /**
     * aDefault is a String like the rest, so the caller formats the flag itself.
     */
    public Observable<AddResultBean> addAddress(String a_id, String address, String aDefault, String full_name, String mobile) {
        return api.addAddress(a_id, address, aDefault, full_name, mobile);
    }

    /**
     * The caller's map is handed over as built; this class adds no keys.
     */
    public Observable<UpdateAddressBean> updateAddress(Map<String, String> parrams) {
        return api.updateAddress(parrams);
    }

    public Observable<DefaultAddressBean> setAddressDefault(String id) {
        return api.setAddressDefault(id);
    }

    /**
     * The answer is the plain BaseBean, with nothing specific to addresses.
     */
    public Observable<BaseBean> deleteAddress(String id) {
        return api.deleteAddress(id);
    }

    /**
     * No argument, so the list depends only on the session cookie sent with the request.
     */
    public Observable<AddressBean> getAddressList() {
        return api.getAddressList();
    }

    /**
     * Like updateAddress, the map is forwarded without added keys.
     */
    public Observable<BaseBean> updateUserInfo(Map<String, String> partner) {
        return api.updateUserInfo(partner);
    }

    public Observable<PartnerBean> partner() {
        return api.partner();
    }

    /**
     * type, page and page_size are Strings, in this order.
     */
    public Observable<AllOrderBean> getCommOrderList(String type, String page, String page_size) {
        return api.getCommOrderList(type, page, page_size);
    }

    /**
     * The two overloads differ only in product_id: this one forwards the caller's array, and the
     * one below passes null.
     */
    public Observable<ConfirmCartBean> confirmOrder(Map<String, String> map, String[] product_id) {
        return api.confirmOrder(map, product_id);
    }

    /**
     * Buy now: the product is in the map ("buy_product[id]" = quantity), no cart ids are sent.
     */
    public Observable<ConfirmCartBean> confirmOrder(Map<String, String> map) {
        return api.confirmOrder(map, null);
    }

    /**
     * validPayment, aliPrePay, wxPrePay and paySuccess all take the same trade_no; this class
     * keeps no state between them, so the caller must carry it.
     */
    public Observable<PaymentBean> validPayment(String trade_no) {
        return api.validPayment(trade_no);
    }

    public Observable<AliPayInfoBean> aliPrePay(String trade_no) {
        return api.aliPrePay(trade_no);
    }

    /**
     * Same trade_no as aliPrePay, but the answer parses into WxPayInfoBean.
     */
    public Observable<WxPayInfoBean> wxPrePay(String trade_no) {
        return api.wxPrePay(trade_no);
    }

    public Observable<PaySuccessBean> paySuccess(String trade_no) {
        return api.paySuccess(trade_no);
    }

    /**
     * No argument; the answer reflects whatever session cookie is sent.
     */
    public Observable<CheckBean> checkLogin() {
        return api.checkLogin();
    }

    /**
     * captcha comes before mobile, the reverse of quickLogin's order.
     */
    public Observable<BaseBean> forgotSetPwd(String captcha, String mobile, String pwd) {
        return api.forgotSetPwd(captcha, mobile, pwd);
    }

    /**
     * Answers with LoginBean, unlike forgotSetPwd above, which returns BaseBean.
     */
    public Observable<LoginBean> setPwd(String password) {
        return api.setPwd(password);
    }

    /**
     * qty is a String, so the caller formats the count, for example 2 as "2".
     */
    public Observable<BaseBean> addToCart(String product_id, String qty, String timestamp) {
        return api.addToCart(product_id, qty, timestamp);
    }

    public Observable<SellListBean> sellList(String page, String page_size) {
        return api.sellList(page, page_size);
    }

    /**
     * Same parameter order as getCommOrderList, but a different answer type.
     */
    public Observable<OrderListBean> getOrderList(String type, String page, String page_size) {
        return api.getOrderList(type, page, page_size);
    }

    public Observable<OrderDetailBean> orderDetail(String order_no) {
        return api.orderDetail(order_no);
    }

    /**
     * reason comes first and trade_no second; both are Strings.
     */
    public Observable<BaseBean> cancleOrder(String reason, String trade_no) {
        return api.cancleOrder(reason, trade_no);
    }

    /**
     * Takes an id, while removeOrder below takes an order_no.
     */
    public Observable<BaseBean> recieverOrder(String id) {
        return api.recieverOrder(id);
    }

    public Observable<BaseBean> removeOrder(String order_no) {
        return api.removeOrder(order_no);
    }

    /**
     * The token is passed explicitly here, in addition to any cookie.
     */
    public Observable<ShopCartBean> getShopCartList(String token, String timestamp) {
        return api.getShopCartList(token, timestamp);
    }

    /**
     * Takes the same map and id array as confirmOrder, but answers with a price.
     */
    public Observable<ConfirmPriceBean> confirmOrderPrice(Map<String, String> map, String[] product_id) {
        return api.confirmOrderPrice(map, product_id);
    }

    /**
     * product_ids is a single String, unlike the String[] of calculateCartPrice, so several ids
     * must already be joined by the caller.
     */
    public Observable<RemoveCartBean> removeToCart(String product_ids, String timestamp) {
        return api.removeToCart(product_ids, timestamp);
    }

    /**
     * The caller builds the whole body, including its media type; it is passed through unchanged.
     */
    public Observable<ConfirmBean> generateOrder(RequestBody body) {
        return api.generateOrder(body);
    }

    /**
     * The array is forwarded as is; timestamp follows it.
     */
    public Observable<CartPriceBean> calculateCartPrice(String[] product_id, String timestamp) {
        return api.calculateCartPrice(product_id, timestamp);
    }

    /**
     * The map is forwarded without changes; this class adds no entries.
     */
    public Observable<UpdateCartBean> updateCart(Map<String, String> item_id) {
        return api.updateCart(item_id);
    }

    /**
     * The url is the only input, and the answer is a plain BaseBean.
     */
    public Observable<BaseBean> shareUrl(String url) {
        return api.shareUrl(url);
    }

    public Observable<BaseBean> addShareInfo(String product_id) {
        return api.addShareInfo(product_id);
    }

    /**
     * Returns UpdateBean from whatever url the caller gives.
     */
    public Observable<UpdateBean> getConfig(String url) {
        return api.getConfig(url);
    }

    public Observable<CommentProductBean> getCommentProduct(String order_no) {
        return api.getCommentProduct(order_no);
    }

    /**
     * As with generateOrder, the caller builds the body and its media type.
     */
    public Observable<BaseBean> addOrderReview(RequestBody body) {
        return api.addOrderReview(body);
    }

    public Observable<CashInfoBean> getBalanceCashInfo(String id) {
        return api.getBalanceCashInfo(id);
    }

    /**
     * Seven Strings in a fixed order, including captcha and password; a swap compiles silently.
     */
    public Observable<BaseBean> balanceCashAdd(String acount, String acount_name, String amount, String captcha, String password, String real_name, String id_card_no) {
        return api.balanceCashAdd(acount, acount_name, amount, captcha, password, real_name, id_card_no);
    }

    /**
     * timestamp comes first here, and the same order is used by the three-argument addFavorite.
     */
    public Observable<BaseBean> removeFavorite(String timestamp, String id, String type) {
        return api.removeFavorite(timestamp, id, type);
    }

    public Observable<BaseBean> addVideoComment(String detail, String id) {
        return api.addVideoComment(detail, id);
    }

    /**
     * Answers with CancleGroupBuyBean rather than BaseBean.
     */
    public Observable<CancleGroupBuyBean> setGroupBuyCancel(String order_no) {
        return api.setGroupBuyCancel(order_no);
    }

    public Observable<AfterSaleListBean> getAfterSaleList(String page, String page_size) {
        return api.getAfterSaleList(page, page_size);
    }

    /**
     * getLogistList and trackRefund both answer with LogistBean but take different ids.
     */
    public Observable<LogistBean> getLogistList(String order_id) {
        return api.getLogistList(order_id);
    }

    public Observable<LogistBean> trackRefund(String order_product_id) {
        return api.trackRefund(order_product_id);
    }

    /**
     * update is passed as a String together with order_product_id.
     */
    public Observable<ReturnGoodsBean> preAfterSale(String order_product_id, String update) {
        return api.preAfterSale(order_product_id, update);
    }

    /**
     * The body is built by the caller and forwarded unchanged.
     */
    public Observable<BaseBean> applyAfterSale(RequestBody bodys) {
        return api.applyAfterSale(bodys);
    }

    /**
     * company, order_product_id and track_no, in this order.
     */
    public Observable<BaseBean> setAfterSaleShipment(String company, String order_product_id, String track_no) {
        return api.setAfterSaleShipment(company, order_product_id, track_no);
    }

    public Observable<BaseBean> closeAfterSale(String order_product_id) {
        return api.closeAfterSale(order_product_id);
    }

    /**
     * Answers with DeleteBean; compare addFavorite(product_id) below, which answers with
     * AddFavoriteBean.
     */
    public Observable<DeleteBean> addDeleteFavorite(String product_id) {
        return api.addDeleteFavorite(product_id);
    }

    /**
     * One-argument overload; the three-argument addFavorite answers with BaseBean instead.
     */
    public Observable<AddFavoriteBean> addFavorite(String product_id) {
        return api.addFavorite(product_id);
    }

    public Observable<MsgBean> inform(String page, String page_size) {
        return api.inform(page, page_size);
    }

    /**
     * A single id selects the message; no paging applies.
     */
    public Observable<MessageDetailBean> informView(String id) {
        return api.informView(id);
    }

    /**
     * productTeam and productTeamView both take only a url and differ in answer type.
     */
    public Observable<ProductTeamBean> productTeam(String url) {
        return api.productTeam(url);
    }

    public Observable<ProductTeamViewBean> productTeamView(String url) {
        return api.productTeamView(url);
    }

    public Observable<ShSpreadBean> productRem(String page, String page_size) {
        return api.productRem(page, page_size);
    }

    /**
     * fans, favorite and team below share the page and page_size pair.
     */
    public Observable<FansBean> fans(String page, String page_size) {
        return api.fans(page, page_size);
    }

    public Observable<MySpreadBean> favorite(String page, String page_size) {
        return api.favorite(page, page_size);
    }

    public Observable<TeamBean> team(String page, String page_size) {
        return api.team(page, page_size);
    }

    /**
     * No argument, so the request is fixed in Api.
     */
    public Observable<SpreadQrBean> qrcodeBg() {
        return api.qrcodeBg();
    }

    public Observable<RewardListBean> rewardList(String url) {
        return api.rewardList(url);
    }

    public Observable<BaseBean> addFavorite(String timestamp, String id, String type) {
        return api.addFavorite(timestamp, id, type);
    }

    /**
     * The three coupon lists take the same paging pair and all parse into CouponBean.
     */
    public Observable<CouponBean> getUseSalesruleList(String page, String page_size) {
        return api.getUseSalesruleList(page, page_size);
    }

    public Observable<CouponBean> getNouseSalesruleList(String page, String page_size) {
        return api.getNouseSalesruleList(page, page_size);
    }

    public Observable<CouponBean> getFailureSalesruleList(String page, String page_size) {
        return api.getFailureSalesruleList(page, page_size);
    }

    /**
     * The three balance lists share the paging pair but each has its own bean.
     */
    public Observable<BalanceGainBean> getBalanceGain(String page, String page_size) {
        return api.getBalanceGain(page, page_size);
    }

    public Observable<BalanceOrderBean> getBalanceOrder(String page, String page_size) {
        return api.getBalanceOrder(page, page_size);
    }

    public Observable<BalanceCashBean> getBalanceCash(String page, String page_size) {
        return api.getBalanceCash(page, page_size);
    }

    /**
     * Favorite goods and favorite shops page the same way, with different beans.
     */
    public Observable<GoodsBean> getCollectGoodsList(String page, String page_size) {
        return api.getCollectGoodsList(page, page_size);
    }

    public Observable<CollectShopBean> getCollectShopList(String page, String page_size) {
        return api.getCollectShopList(page, page_size);
    }

    /**
     * amount and channel_id are Strings; the card prepay calls below take a trade_no instead.
     */
    public Observable<TradeNoBean> buyConsumerCard(String amount, String channel_id) {
        return api.buyConsumerCard(amount, channel_id);
    }

    public Observable<CardListBean> getConsumerCardList() {
        return api.getConsumerCardList();
    }

    public Observable<CardDetailBean> getConsumerCard(String trade_no) {
        return api.getConsumerCard(trade_no);
    }

    /**
     * Both red packet lists parse into RedPackedListBean with the same paging.
     */
    public Observable<RedPackedListBean> getRedPackedPayFor(String page, String page_size) {
        return api.getRedPackedPayFor(page, page_size);
    }

    public Observable<RedPackedListBean> getRedPackedFrom(String page, String page_size) {
        return api.getRedPackedFrom(page, page_size);
    }

    /**
     * The card_number is forwarded as given.
     */
    public Observable<BaseBean> bupiaoRecharge(String card_number) {
        return api.bupiaoRecharge(card_number);
    }

    public Observable<RedPackedDetailBean> getRedPackedDetail(String trade_no) {
        return api.getRedPackedDetail(trade_no);
    }

    public Observable<ChannelBean> getChannel(String channel_id) {
        return api.getChannel(channel_id);
    }

    /**
     * Card counterpart of aliPrePay, with the same AliPayInfoBean answer.
     */
    public Observable<AliPayInfoBean> aliCardPrePay(String trade_no) {
        return api.aliCardPrePay(trade_no);
    }

    public Observable<WxPayInfoBean> wxCardPrePay(String trade_no) {
        return api.wxCardPrePay(trade_no);
    }

    /**
     * The parts are passed as built, with their names and media types; this class adds no form
     * fields.
     */
    public Observable<UploadImgBean> uploadImage(List<MultipartBody.Part> parts) {
        return api.uploadImage(parts);
    }

    public Observable<ShipmentsBean> getShipmentItems() {
        return api.getShipmentItems();
    }

    /**
     * Takes the same order_product_id as preAfterSale and closeAfterSale.
     */
    public Observable<AfterSaleBean> getAfterSales(String order_product_id) {
        return api.getAfterSales(order_product_id);
    }

    public Observable<GroupBuyDetailBean> getGroupBuyDetail(String order_no) {
        return api.getGroupBuyDetail(order_no);
    }

    /**
     * type, page and page_size, in the same order as getOrderList.
     */
    public Observable<GroupBuyOrderListBean> getGroupOrderList(String type, String page, String page_size) {
        return api.getGroupOrderList(type, page, page_size);
    }

    public Observable<AwesomeDetailBean> getAwesomeDetail(String id) {
        return api.getAwesomeDetail(id);
    }

    /**
     * Each subscription sends another request, so a second subscribe counts a second play.
     */
    public Observable<BaseBean> playNumAdd(String id) {
        return api.playNumAdd(id);
    }

    public Observable<CollectVideoBean> getCollectVideoList(String page, String page_size) {
        return api.getCollectVideoList(page, page_size);
    }

    /**
     * Returns the raw ResponseBody without Gson; the subscriber must close it, or read it fully,
     * to free the connection, and its cookies are still saved.
     */
    public Observable<ResponseBody> downloadFile(String url) {
        return api.downloadFile(url);
    }
}
