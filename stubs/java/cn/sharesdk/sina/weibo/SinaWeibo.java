// Stand-in for ShareSDK's SinaWeibo platform name, written for this build.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
