// Stand-in for ShareSDK's Platform, written for this build: the client counts as present, but sharing and
// signing in cannot happen here, so share/showUser answer the listener with onCancel. It keeps the last share handed to it.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;

    static ShareParams lastShare;  // the parameters and platform of the last share() call

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Always true, unlike ShareSDK, which reports whether the platform's client app is installed.
     */
    public boolean isClientValid() {
        return true;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Empty body, so the argument is ignored, whereas ShareSDK uses this call to switch single
     * sign-on.
     */
    public void SSOSetting(boolean disable) {
    }

    public void authorize() {
        cancel(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        cancel(ACTION_USER_INFOR);
    }

    /**
     * Sends nothing and stores the params with the platform name in lastShare, then answers
     * onCancel. ShareSDK would instead share and report onComplete or onError.
     */
    public void share(ShareParams params) {
        params.params.put("platform", name);
        lastShare = params;
        cancel(ACTION_SHARE);
    }

    private void cancel(int action) {
        if (listener != null) {
            listener.onCancel(this, action);
        }
    }

    public static class ShareParams {
        private final Map<String, Object> params = new HashMap<>();

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }
    }
}
