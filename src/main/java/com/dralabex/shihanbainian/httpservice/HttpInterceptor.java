/*
 * An OkHttp interceptor that rewrites outgoing requests once a session id is stored. Each such
 * request gets a form content type, the stored cookie and a User-Agent built from the app's
 * version name. Without a session id the request passes through unchanged.
 */
package com.dralabex.shihanbainian.httpservice;

import android.text.TextUtils;

import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.utils.Utils;
import com.dralabex.shihanbainian.utils.cookie.CookieUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String mSessionId = SPUtils.getInstance().getString("session_id");
        Request mRequest = chain.request();
        Response mResponse = null;
        // A missing or empty session id skips every header change below.
        if (!TextUtils.isEmpty(mSessionId)) {
            Request.Builder builder = mRequest.newBuilder();
            //添加请求头
            builder.addHeader("Content-type", "application/x-www-form-urlencoded; charset=UTF-8");
            builder.addHeader("cookie", CookieUtil.getCookie(Utils.getContext()));
            // addHeader appends rather than replaces, so the existing User-Agent is removed first
            // to avoid sending two values.
            builder.removeHeader("User-Agent");
            builder.addHeader("User-Agent", "android_app_" + CookieUtil.getVersionName(Utils.getContext()));
            mRequest = builder.build();

        }
        mResponse = chain.proceed(mRequest);

        return mResponse;
    }

}
