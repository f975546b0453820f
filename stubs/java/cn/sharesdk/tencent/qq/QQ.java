// Stand-in for ShareSDK's QQ platform name, written for this build.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
