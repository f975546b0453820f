/*
 * Loads paged video lists, the brand list and video search results through RetrofitUtil and passes
 * them to the view held in mView. Each request is built as a full URL and handed to toSubscribe
 * with a success consumer and a ThrowableConsumer. The returned Disposable is added to mRxManager.
 * Successful first-page video loads and successful searches also overwrite the global
 * Config.IS_PARTNER flag from the response args.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import android.net.Uri;

import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.BrandListBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.SearchVideoBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VideoPresenter extends VideoContract.Presenter {
    @Override
    public void getVideoList(String brandId, final String page, String pageSize, String sort) {
        // Only page and pageSize go into the URL; for example page "2" with pageSize "10" requests
        // ".../video/2-10.html".
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getVideoList("https://api.mall.example/1/video/" + page + "-" + pageSize + ".html")
                , new Consumer<VideoListBean>() {
                    @Override
                    public void accept(@NonNull VideoListBean videoListBean) throws Exception {
                        if (videoListBean != null && videoListBean.getData() != null) {
                            // Comparing from the literal keeps a null page on the else branch.
                            // Page "1" feeds the same data to both the header and the list, and it
                            // is the only page that refreshes Config.IS_PARTNER.
                            if ("1".equals(page)) {
                                mView.showVideoHead(videoListBean.getData());
                                mView.showVideoList(videoListBean.getData());
                                Config.IS_PARTNER = videoListBean.getArgs().getIs_partner();
                            } else {
                                mView.showVideoList(videoListBean.getData());
                            }
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The base consumer handles the error first, then the view is told the
                        // load failed so it can leave its loading state.
                        super.accept(throwable);
                        mView.showVideoFailed();
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void getBrandList() {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getBrandList("https://api.mall.example/1/brand/brand_list.html")
                , new Consumer<BrandListBean>() {
                    @Override
                    public void accept(@NonNull BrandListBean brandListBean) throws Exception {
                        // A null response or null data is dropped silently. Errors reach only the
                        // default ThrowableConsumer, so the view gets no failure call here.
                        if (brandListBean != null && brandListBean.getData() != null) {
                            mView.showBrandList(brandListBean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void getSearchList(String keyword, String page, String pageSize) {
        // The keyword becomes an encoded path segment. For example, "tea", "1", "20" give
        // ".../video/search/tea/1-20.html".
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().videoSearch("https://api.mall.example/1/video/search/" + Uri.encode(keyword) + "/" + page + "-" + pageSize + ".html")
                , new Consumer<SearchVideoBean>() {
                    @Override
                    public void accept(@NonNull SearchVideoBean searchVideoBean) throws Exception {
                        // Success here is an integer code of 0, not the string "0" that the
                        // service class checks. Any other code shows nothing and leaves
                        // Config.IS_PARTNER unchanged.
                        if (searchVideoBean.getCode() == 0) {
                            mView.showSearchList(searchVideoBean.getData());
                            Config.IS_PARTNER = searchVideoBean.getArgs().getIs_partner();
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
