// Stand-in for ShareSDK's Wechat platform name, written for this build.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
