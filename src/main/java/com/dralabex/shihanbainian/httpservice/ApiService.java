package com.dralabex.shihanbainian.httpservice;

import com.dralabex.shihanbainian.base.MessageCallBack;
import com.dralabex.shihanbainian.modules.search.HotSearchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Callback-style calls: the request runs on the io scheduler and the callback on the main
 * thread.
 */
public class ApiService {

    /**
     * Hot search keywords and the suggested search hint.
     */
    public void getHotSearchList(final MessageCallBack<HotSearchBean.DataBean> msg) {
        RetrofitUtil.getInstance().getHotSearchList("https://sapi.mall.example/1/search/hot_keyword.html")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if ("0".equals(bean.getCode())) {
                        msg.onSuccess(bean.getData());
                    } else {
                        msg.onFail();
                    }
                }, e -> msg.onError(e.toString()));
    }
}
