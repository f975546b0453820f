// Stand-in for the banner library's click listener, written for this build.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: 0-based index into the image list. */
    void OnBannerClick(int position);
}
