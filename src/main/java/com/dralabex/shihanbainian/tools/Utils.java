/*
 * Holds one static signing helper: callers pass the request parameters and attach the returned hex
 * digest.
 */
package com.dralabex.shihanbainian.tools;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signing of the legacy order requests.
 */
public class Utils {

    /**
     * The parameters sorted by name, joined as k=v&k=v, MD5 as lower-case hex.
     */
    public static String getParamSign(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap sorts keys in String order, so the result does not depend on insertion
        // order: {b=2, a=1} joins as "a=1&b=2". A null key makes the TreeMap throw, and a null
        // value is joined as "null".
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest(sb.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // A missing MD5 or UTF-8 support gives an empty string rather than an exception.
            return "";
        }
    }
}
