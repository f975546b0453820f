/*
 * Carries the description, logo, image, city, founding time and integer id of one shop entry as
 * package-visible fields, with a plain getter and setter for each; nothing is validated or
 * derived.
 */
package com.dralabex.shihanbainian.dataModle;

//"content": "品牌简介",
//        "logo": "品牌logo",
//        "img": "品牌图片",
//        "city": "品牌所属城市",
//        "shopfoundingtime": "品牌创立时间",
//        "shopid": ID

public class OldBean {
    String content;
    String logo;
    String img;
    String city;
    String shopfoundingtime;
    /**
     * Defaults to 0 until setShopid is called, unlike the String fields, which default to null.
     */
    int shopid;

    public int getShopid() {
        return shopid;
    }

    public String getLogo() {
        return logo;
    }

    public String getImg() {
        return img;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getShopfoundingtime() {
        return shopfoundingtime;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShopfoundingtime(String shopfoundingtime) {
        this.shopfoundingtime = shopfoundingtime;
    }
}
