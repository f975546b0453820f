/*
 * Read-only shop card record: it has only getters, so its fields come from whichever constructor
 * ran. Each constructor fills a different subset of fields and leaves the rest at 0 for the
 * resource ids and null for the strings.
 */
package com.dralabex.shihanbainian.dataModle;

public class ShopContent {
    int largePicResourceId;
    int smallPicResourceId;
    String ad; //广告
    String shopName;
    String createTime;
    String mainBussiness;

    public ShopContent(int smallPicResourceId, String ad, String shopName, String createTime, String mainBussiness) {
        this.smallPicResourceId = smallPicResourceId;
        this.ad = ad;
        this.shopName = shopName;
        this.createTime = createTime;
        this.mainBussiness = mainBussiness;
    }

    /**
     * Sets the large picture, ad and shop name; smallPicResourceId stays 0, so a reader must check
     * which picture was supplied.
     */
    public ShopContent(int largePicResourceId, String ad, String shopName) {
        this.largePicResourceId = largePicResourceId;
        this.ad = ad;
        this.shopName = shopName;
    }

    public ShopContent(int largePicResourceId, int smallPicResourceId, String ad) {
        this.largePicResourceId = largePicResourceId;
        this.smallPicResourceId = smallPicResourceId;
        this.ad = ad;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMainBussiness() {
        return mainBussiness;
    }

    public String getShopName() {
        return shopName;
    }

    public int getLargePicResourceId() {
        return largePicResourceId;
    }

    public int getSmallPicResourceId() {
        return smallPicResourceId;
    }

    public String getAd() {
        return ad;
    }
}
