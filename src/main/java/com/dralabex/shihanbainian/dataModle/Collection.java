/*
 * Data holder for one collected item. It combines goods fields (id, title, images, price range,
 * counts and time) with shop fields such as id, name, city and logo, each behind a plain getter
 * and setter.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

public class Collection {

    /**
     * Numeric ids default to 0 when unset.
     */
    int goodsid, shopid;
    String shopname,shopcity;
    String goodstitle;
    List<String> goodsimages;
    /**
     * Prices and the collection count are kept as strings while goodssalecount is an int, so
     * callers parse the string values themselves.
     */
    String goodsmaxprice, goodsminprice, goodscollectioncount;
    int goodssalecount;
    /**
     * datetime is opaque text; no format is assumed here.
     */
    String datetime;

    public int getGoodsid() {
        return goodsid;
    }

    public int getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShopcity() {
        return shopcity;
    }

    public String getGoodstitle() {
        return goodstitle;
    }

    /**
     * Returns the stored list itself, or null when unset, so editing it changes this object.
     */
    public List<String> getGoodsimages() {
        return goodsimages;
    }

    public String getGoodsmaxprice() {
        return goodsmaxprice;
    }

    public String getGoodsminprice() {
        return goodsminprice;
    }

    public String getGoodscollectioncount() {
        return goodscollectioncount;
    }

    public int getGoodssalecount() {
        return goodssalecount;
    }

    public String getDatetime() {
        return datetime;
    }

    /**
     * Setters store values without checks, nulls included.
     */
    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setShopcity(String shopcity) {
        this.shopcity = shopcity;
    }

    public void setGoodstitle(String goodstitle) {
        this.goodstitle = goodstitle;
    }

    public void setGoodsimages(List<String> goodsimages) {
        this.goodsimages = goodsimages;
    }

    public void setGoodsmaxprice(String goodsmaxprice) {
        this.goodsmaxprice = goodsmaxprice;
    }

    public void setGoodsminprice(String goodsminprice) {
        this.goodsminprice = goodsminprice;
    }

    public void setGoodscollectioncount(String goodscollectioncount) {
        this.goodscollectioncount = goodscollectioncount;
    }

    public void setGoodssalecount(int goodssalecount) {
        this.goodssalecount = goodssalecount;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * Shop detail fields declared after the accessors above, with the same package-private access
     * as the other fields.
     */
    String shoplogo;
    String shopmain;
    String shopintro;

    public String getShoplogo() {
        return shoplogo;
    }

    public String getShopmain() {
        return shopmain;
    }

    public String getShopintro() {
        return shopintro;
    }

    public void setShoplogo(String shoplogo) {
        this.shoplogo = shoplogo;
    }

    public void setShopmain(String shopmain) {
        this.shopmain = shopmain;
    }

    public void setShopintro(String shopintro) {
        this.shopintro = shopintro;
    }
}
