package com.dralabex.shihanbainian.utils.cookie;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dralabex.shihanbainian.utils.SPUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's session cookie, kept in SPUtils: "cookie" holds the "name=value; ..." string the
 * requests send, "session_id" marks that a session exists (HttpInterceptor sends the cookie only
 * then).
 */
public class CookieUtil {

    public static String getCookie(Context context) {
        return SPUtils.getInstance().getString("cookie");
    }

    /**
     * Merges the Set-Cookie headers of a response into the stored cookie.
     */
    public static void saveCookies(List<String> setCookies) {
        if (setCookies.isEmpty()) {
            return;
        }
        Map<String, String> cookies = new LinkedHashMap<>();
        String session = null;
        for (String pair : SPUtils.getInstance().getString("cookie").split(";")) {
            put(cookies, pair);
        }
        for (String header : setCookies) {
            String value = put(cookies, header.split(";")[0]);
            if (session == null) {
                session = value;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : cookies.entrySet()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        SPUtils.getInstance().put("cookie", sb.toString());
        if (!TextUtils.isEmpty(session)) {
            SPUtils.getInstance().put("session_id", session);
        }
    }

    // Adds one "name=value" pair and returns its value (null if it is not a pair)
    private static String put(Map<String, String> cookies, String pair) {
        int eq = pair.indexOf('=');
        if (eq <= 0) {
            return null;
        }
        String value = pair.substring(eq + 1).trim();
        cookies.put(pair.substring(0, eq).trim(), value);
        return value;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
