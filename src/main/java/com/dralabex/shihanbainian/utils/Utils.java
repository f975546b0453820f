/*
 * Gives access to the application context held by App, plus helpers for request timestamps and
 * connectivity.
 */
package com.dralabex.shihanbainian.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dralabex.shihanbainian.App;

public class Utils {

    public static Context getContext() {
        return App.context;
    }

    /**
     * Unix time in seconds, the timestamp field of the requests.
     */
    public static long getTimeStamp() {
        // Integer division drops the milliseconds: 1700000000999 ms gives 1700000000.
        return System.currentTimeMillis() / 1000;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing connectivity service and having no active network count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
