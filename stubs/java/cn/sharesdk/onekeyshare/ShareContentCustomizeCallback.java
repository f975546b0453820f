// Stand-in for ShareSDK's OnekeyShare callback (legacy set): lets the caller fill the parameters per platform.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
