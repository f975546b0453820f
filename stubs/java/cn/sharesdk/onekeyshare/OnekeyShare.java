// Stand-in for ShareSDK's OnekeyShare share sheet (legacy set). No share service here: show() shares nothing,
// as the ShareSDK stand-in answers cancelled.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

    private String site;
    private ShareContentCustomizeCallback callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
    }
}
