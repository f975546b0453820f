/*
 * Wraps one private SharedPreferences file named "shihanbainian", opened once through a lazily
 * created singleton. Writes use apply, so they return before the value reaches disk.
 */
package com.dralabex.shihanbainian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences.
 */
public class SPUtils {

    private static SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils() {
        // Needs Utils.getContext, which is App.context, to be set at first use. getInstance must
        // not run before then.
        sp = Utils.getContext().getSharedPreferences("shihanbainian", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * @return the value, or "" when none is stored
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public long getLong(String key) {
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return sp.getLong(key, 0L);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
