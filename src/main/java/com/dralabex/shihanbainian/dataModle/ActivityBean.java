/*
 * Plain data holder for an activity entry together with the shop that runs it. It keeps ids,
 * titles, text, image and link strings, a view count and two collection markers, each exposed
 * through a getter and setter with no checks or conversion.
 */
package com.dralabex.shihanbainian.dataModle;

public class ActivityBean {


    /**
     * shopid : 店铺id
     * shopname : 店铺名
     * activityid : 活动ID
     * title : 活动名称
     * looknum : 浏览量
     * iscollection : 用户是否已经收藏
     * iscollectionshop : 用户是否已经收藏店铺
     */
    String datetime,minprice;
    /**
     * Integer ids default to 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    int shopid,activityid,goodid;
    String shopname;
    String shopintro;
    String shoplogo;
    String shopmain;
    String shopfounder;
    String shopfoundingtime;
    String title;
    /**
     * url and img are stored as plain strings; their form is not validated here.
     */
    String url;
    String img;
    String intro;
    String content;
    public int getGoodid() {
        return goodid;
    }

    public void setGoodid(int goodid) {
        this.goodid = goodid;
    }

    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    /**
     * These fields sit in the middle of the class but have the same package-private access as the
     * rest, so code in dataModle can read them directly.
     */
    int looknum;
    /**
     * The collection markers are strings, not booleans, so callers decide which values mean
     * collected.
     */
    String iscollection;
    String iscollectionshop;

    public int getActivityid() {
        return activityid;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getContent() {
        return content;
    }

    /**
     * Zero when the count was never set.
     */
    public int getLooknum() {
        return looknum;
    }

    public String getIscollection() {
        return iscollection;
    }

    public String getIscollectionshop() {
        return iscollectionshop;
    }

    public String getDatetime() {
        return datetime;
    }

    public int getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShopintro() {
        return shopintro;
    }

    public String getShoplogo() {
        return shoplogo;
    }

    public String getShopmain() {
        return shopmain;
    }

    public String getShopfounder() {
        return shopfounder;
    }

    public String getShopfoundingtime() {
        return shopfoundingtime;
    }


    /**
     * Setters store values as given, including null and empty strings.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLooknum(int looknum) {
        this.looknum = looknum;
    }

    public void setIscollection(String iscollection) {
        this.iscollection = iscollection;
    }

    public void setIscollectionshop(String iscollectionshop) {
        this.iscollectionshop = iscollectionshop;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setShopintro(String shopintro) {
        this.shopintro = shopintro;
    }

    public void setShoplogo(String shoplogo) {
        this.shoplogo = shoplogo;
    }

    public void setShopmain(String shopmain) {
        this.shopmain = shopmain;
    }

    public void setShopfounder(String shopfounder) {
        this.shopfounder = shopfounder;
    }

    public void setShopfoundingtime(String shopfoundingtime) {
        this.shopfoundingtime = shopfoundingtime;
    }
}
