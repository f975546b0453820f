/*
 * Runs the first-page network requests. Each public method takes a MessageCallBack, fetches one
 * response bean through RetrofitUtil on the io scheduler and delivers the result on the Android
 * main thread. Data the handler accepts goes to msg.onSuccess. getConfig and getFirstPagerHead
 * send a rejected response to msg.onFail, while the other methods drop it with no callback. Any
 * stream error reaches msg.onError as the throwable's toString text, and its stack trace is
 * printed. Several handlers also overwrite the global Config.IS_PARTNER from the response args,
 * always after onSuccess has run, so a callback reading that flag still sees the earlier value.
 * The methods return nothing and discard their Disposable, so nothing here can cancel a request.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.service;

import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.base.MessageCallBack;
import com.dralabex.shihanbainian.base.UpdateBean;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllBrandBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AwesomeDetailBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.BrandsRecommendBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.GoodProduct;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.NewGoodDiscountBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.NewProductDiscountBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.RecommendPagerBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoListBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * <h1>Retrofit网络请求类</h1>
 * <p>这里面都是第一页要用到的接口的调用</p>
 */
public class FirstPagerService {
    /**
     * Declares the endpoints as Retrofit annotations, with paths relative to the base URL and
     * every query value passed as a String. The brand recommendation path starts with "/", so
     * Retrofit resolves it against the host root rather than under the base URL's path. The public
     * methods below go through RetrofitUtil and mostly pass full URLs instead of these query
     * parameters.
     */
    interface FirstPagerApi {
        // 首页头部接口
        @GET("1/index.html")
        Observable<RecommendPagerBean> getFirstPagerHead();

        // 品味商城接口
        @GET("1/good_product")
        Observable<GoodProduct> getGoodProducts(@Query("is_home") String isHome,
                                                @Query("page") String page,
                                                @Query("page_size") String pageSize);

        // 品牌推荐接口
        @GET("/1/brand.html")
        Observable<BrandsRecommendBean> getBrandRecommend(@Query("city") String cityId,
                                                          @Query("page") String page,
                                                          @Query("page_size") String pageSize,
                                                          @Query("province") String proId);

        // 全部品牌接口
        @GET("1/brand/all.html")
        Observable<AllBrandBean> getAllBrands();


        // 新品优惠折扣接口
        @GET("1/new_product.html")
        Observable<NewGoodDiscountBean> getNewGoodDiscount();

        // 新品优惠折扣列表接口
        @GET("1/new_product/products.html")
        Observable<NewProductDiscountBean> getNewGoodDiscountList(@Query("event_id") String event_id);

        // 榜单详情接口
        @GET("1/good_product/detail.html")
        Flowable<AwesomeDetailBean> getAwesomeDetail(@Query("id") String id);

        // 视频列表接口
        @GET("1/video.html")
        Observable<VideoListBean> getVideoList(@Query("brand_id") String brandid, @Query("page") String page, @Query("page_size") String pageSize,
                                               @Query("sort") String sort);
    }

    /**
     * Fetches the app configuration from a fixed URL. Only a string code of "0" counts as success.
     * Any other code calls onFail with no data and leaves Config.IS_PARTNER unchanged.
     */
    public void getConfig(final MessageCallBack<UpdateBean.DataBean> msg) {
        RetrofitUtil.getInstance().getConfig("https://api.mall.example/1/config.html")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UpdateBean updateBean) {
                        if ("0".equals(updateBean.getCode())) {
                            msg.onSuccess(updateBean.getData());
                            // Config.IS_PARTNER is a global that the other requests here also
                            // assign, so whichever response arrives last decides its value.
                            Config.IS_PARTNER = updateBean.getArgs().getIs_partner();
                        } else {
                            msg.onFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike the other handlers, this one reports to the callback before it
                        // prints the stack trace.
                        msg.onError(e.toString());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 首页头部接口
     */
    public void getFirstPagerHead(@NonNull final MessageCallBack<RecommendPagerBean.DataBean> msg,
                                  String client_version, String exception, String page, String pageSize) {
        // The four arguments become path segments in order. For example, client_version "3",
        // exception "0", page "1" and pageSize "10" request ".../2/index/3/0/1-10.html". They are
        // concatenated without encoding, so a value containing "/" adds extra segments.
        RetrofitUtil.getInstance().getFirstPagerHead("https://api.mall.example/2/index/"+client_version+"/"+exception+"/"+page+"-"+pageSize+".html")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendPagerBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RecommendPagerBean recommendPagerBean) {
                        // Unlike getConfig, success here means non-null data, whatever the code. A
                        // null bean or null data goes to onFail.
                        if (recommendPagerBean != null && recommendPagerBean.getData() != null) {
                            msg.onSuccess(recommendPagerBean.getData());
                            Config.IS_PARTNER = recommendPagerBean.getArgs().getIs_partner();
                        } else {
                            // onFail carries no reason, so the caller cannot tell a null bean from
                            // null data.
                            msg.onFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        msg.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 品味商城接口
     */
    public void getGoodProducts(String isHome, String page, String pageSize,
                                final MessageCallBack<GoodProduct.DataBean> msg) {
        // Page and pageSize fill the last segment; page "2" with pageSize "20" requests
        // ".../is_home_1/2-20.html".
        RetrofitUtil.getInstance().getGoodProducts("https://api.mall.example/1/good_product/is_home_1/"+page+"-"+pageSize+".html")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodProduct>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GoodProduct goodProduct) {
                        // A non-"0" code produces no callback at all. A failure reaches
                        // msg.onError.
                        if ("0".equals(goodProduct.getCode())) {
                            // Unlike getNewGoodProducts, this success path leaves
                            // Config.IS_PARTNER untouched.
                            msg.onSuccess(goodProduct.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        msg.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 品味商城接口
     */
    public void getNewGoodProducts(String page, String pageSize,
                                   final MessageCallBack<GoodProduct.DataBean> msg) {
        // Pages the same way as getGoodProducts but on the get_list path; page "1" with pageSize
        // "10" requests ".../get_list/1-10.html".
        RetrofitUtil.getInstance().getNewGoodProducts("https://api.mall.example/1/good_product/get_list/"+page+"-"+pageSize+".html")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodProduct>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GoodProduct goodProduct) {
                        // A code other than "0" produces no callback, so a caller waiting on msg
                        // hears nothing. On "0" the partner flag is refreshed after onSuccess.
                        if ("0".equals(goodProduct.getCode())) {
                            msg.onSuccess(goodProduct.getData());
                            Config.IS_PARTNER = goodProduct.getArgs().getIs_partner();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        msg.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 本季上新、适合宝宝、全部品牌推荐接口
     */
    public void getBrandRecommend(String cityId, String page, String proId,
                                  final MessageCallBack<BrandsRecommendBean.DataBean> msg) {
        // This is the only method here that passes separate values instead of a built URL. The
        // page size is fixed at "20", so callers choose only the city, the page and the province.
        RetrofitUtil.getInstance().getBrandRecommend(cityId, page, "20", proId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BrandsRecommendBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BrandsRecommendBean brandRecommendBean) {
                        // A null response or null data gives no callback. A failure reaches
                        // msg.onError.
                        if (brandRecommendBean != null && brandRecommendBean.getData() != null) {
                            msg.onSuccess(brandRecommendBean.getData());
                            Config.IS_PARTNER = brandRecommendBean.getArgs().getIs_partner();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        msg.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 全部品牌接口
     */
    public void getAllBrands(final MessageCallBack<List<AllBrandBean.DataBean>> msg) {
        // Requests the same 1/brand/all.html path that FirstPagerApi declares, passed here as a
        // full URL.
        RetrofitUtil.getInstance().getAllBrands("https://api.mall.example/1/brand/all.html")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllBrandBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull AllBrandBean allBrandBean) {
                        // A null bean or null data means no callback. Otherwise the whole list is
                        // delivered and then the partner flag is refreshed.
                        if (allBrandBean != null && allBrandBean.getData() != null) {
                            msg.onSuccess(allBrandBean.getData());
                            Config.IS_PARTNER = allBrandBean.getArgs().getIs_partner();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        msg.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 新品优惠折扣接口
     */
    public void getNewGoodDiscount(final MessageCallBack<NewGoodDiscountBean.DataBean> msg) {
        RetrofitUtil.getInstance().getNewGoodDiscount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewGoodDiscountBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NewGoodDiscountBean newGoodDiscountBean) {
                        // Only the bean itself is checked, so onSuccess can receive null data and
                        // callers have to handle it. Config.IS_PARTNER is not updated here.
                        if (newGoodDiscountBean != null) {
                            msg.onSuccess(newGoodDiscountBean.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        msg.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 新品优惠折扣列表接口
     */
    public void getNewProductDiscountList(@NonNull String event_id, final MessageCallBack<NewProductDiscountBean.DataBean> msg) {
        // event_id is passed to RetrofitUtil unchanged rather than built into a URL here.
        RetrofitUtil.getInstance().getNewGoodDiscountList(event_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewProductDiscountBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NewProductDiscountBean productDiscountBean) {
                        // As in getNewGoodDiscount, null data still reaches onSuccess. A null bean
                        // is the only case that produces no callback.
                        if (productDiscountBean != null) {
                            msg.onSuccess(productDiscountBean.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        msg.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 榜单详情接口
     */
    public void getAwesomeDetail(@NonNull String id, final MessageCallBack<AwesomeDetailBean.DataBean> msg) {
        // id is passed to RetrofitUtil unchanged, and the result is consumed with an Observer like
        // the other requests.
        RetrofitUtil.getInstance().getAwesomeDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AwesomeDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(AwesomeDetailBean awesomeDetailBean) {
                        // A null bean or null data gives no callback. Unlike most handlers here,
                        // this one does not touch the partner flag.
                        if (awesomeDetailBean != null && awesomeDetailBean.getData() != null) {
                            msg.onSuccess(awesomeDetailBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        msg.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
