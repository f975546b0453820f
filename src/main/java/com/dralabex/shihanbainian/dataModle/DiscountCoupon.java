/*
 * Holds one discount coupon: id, name, discount, info text, image path, validity strings, a
 * receive flag and the goods it applies to as GoodsBean entries. Each getter returns its field as
 * stored, so lists come back by reference and any unset field is null.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

//折扣劵
public class DiscountCoupon {
    /**
     * A string flag here, unlike the int isreceive in CustomerserviceInfo, so it is compared as
     * text.
     */
    private String isreceive;
    private int couponid;
    private String name;
    /**
     * Discount value kept as a string and never parsed in this class.
     */
    private String discount;
    private String info;
    private String img;
    private String startdatetime;
    private String enddatetime;
    /**
     * Null until setGoods is called; getGoods returns the same list reference.
     */
    private List<GoodsBean> goods;

    public String getIsreceive() {
        return isreceive;
    }

    public void setIsreceive(String isreceive) {
        this.isreceive = isreceive;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getCouponid() {
        return couponid;
    }

    public String getName() {
        return name;
    }

    public String getDiscount() {
        return discount;
    }

    public String getInfo() {
        return info;
    }

    public String getImg() {
        return img;
    }

    public String getStartdatetime() {
        return startdatetime;
    }

    public String getEnddatetime() {
        return enddatetime;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setCouponid(int couponid) {
        this.couponid = couponid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setStartdatetime(String startdatetime) {
        this.startdatetime = startdatetime;
    }

    public void setEnddatetime(String enddatetime) {
        this.enddatetime = enddatetime;
    }
}
