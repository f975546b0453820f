package com.dralabex.shihanbainian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times the server sends, as "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time: " + time, e);
        }
    }

    /**
     * Whether the time has passed.
     */
    public static boolean isBeforeNow(String time) {
        return parse(time) < System.currentTimeMillis();
    }

    /**
     * Milliseconds from now until the time (negative once it has passed).
     */
    public static long timeRemain2(String time) {
        return parse(time) - System.currentTimeMillis();
    }

    /**
     * A countdown as "HH:mm:ss", with "d天" before it from one day on.
     */
    public static String getShowTimeStr(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + hms : hms;
    }

    /**
     * "2018-05-01 10:00:00" → "05月01日 10:00".
     */
    public static String formatTime2(String time) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(parse(time)));
    }
}
