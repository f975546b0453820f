// Stand-in for the banner library's BannerConfig (1.4 values): the constants this app uses, written for this build.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
