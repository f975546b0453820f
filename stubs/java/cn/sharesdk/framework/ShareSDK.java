// Stand-in for ShareSDK, written for this build: hands out platforms that answer every share and sign-in as cancelled.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    // the legacy set starts the SDK before each share; nothing to start here
    public static void initSDK(android.content.Context context) {
    }
}
