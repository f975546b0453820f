// Stand-in for ShareSDK's WechatMoments platform name, written for this build.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
