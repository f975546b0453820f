// Stand-in for ShareSDK's PlatformDb, written for this build: no account is ever signed in here, so it holds nothing.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return "";
    }

    public String get(String key) {
        return "";
    }

    public String getUserIcon() {
        return "";
    }

    public String getUserName() {
        return "";
    }
}
