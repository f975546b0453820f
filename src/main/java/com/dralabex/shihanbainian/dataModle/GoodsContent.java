/*
 * Holds a picture resource id, description, price text, shop name and count; values come only from
 * the constructors because there are no setters.
 */
package com.dralabex.shihanbainian.dataModle;

public class GoodsContent {
    int picResourceId;
    String describe;
    String price;
    String shopName;
    int num;
    /**
     * The five-argument form sets num explicitly.
     */
    public GoodsContent(int picResourceId, String describe, String price, String shopName, int num){
        this.picResourceId = picResourceId;
        this.describe = describe;
        this.price = price;
        this.shopName = shopName;
        this.num = num;
    }
    /**
     * The four-argument form leaves num at its int default of 0, so getNum returns 0 for items
     * built this way.
     */
    public GoodsContent(int picResourceId, String describe, String price, String shopName){
        this.picResourceId = picResourceId;
        this.describe = describe;
        this.price = price;
        this.shopName = shopName;
    }
    public int getNum() {
        return num;
    }

    public int getPicResourceId() {
        return picResourceId;
    }

    public String getDescribe() {
         return describe;
    }

    public String getPrice() {
        return price;
    }

    public String getShopName() {
        return shopName;
    }
}
