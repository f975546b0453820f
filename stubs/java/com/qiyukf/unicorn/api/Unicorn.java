// Stand-in for the Qiyu customer-service SDK, written for this build: there is no chat service here, so it
// keeps what the app hands it (user info, chat title, source) and opens no screen.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    static YSFUserInfo userInfo;
    static String title;
    static ConsultSource source;

    public static boolean isServiceAvailable() {
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Unicorn.title = title;
        Unicorn.source = source;
    }

    /** No chat runs here, so the unread count never changes and the listener is not called. */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }

    public static void logout() {
        userInfo = null;
    }
}
