package com.dralabex.shihanbainian.base;

import android.text.TextUtils;
import android.widget.ImageView;

import com.dralabex.shihanbainian.App;

/**
 * Result callback of the callback-style services (FirstPagerService, ApiService).
 */
public abstract class MessageCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail();

    public abstract void onError(String message);

    /**
     * Loads an image url into the view; an empty url leaves the view as it is.
     */
    public void showPicassoImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            App.picasso.load(url).fit().into(imageView);
        }
    }
}
