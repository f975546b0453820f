/*
 * Holds one goods line and its shop-level figures: goods id, title, images, properties, price and
 * count, the shop's coupons and full-reduction thresholds, delivery, discount, payable and total
 * amounts, an invoice flag and a remark. It implements Serializable, so a whole instance can be
 * written or passed as one value, and the coupon element type DetermineOrderCouponBean is
 * Serializable as well. Every amount is a String, so callers must parse it before doing
 * arithmetic.
 */
package com.dralabex.shihanbainian.dataModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetermineGoods implements Serializable {
    private String sendcost;
    /**
     * goodsid and shopid are ints that default to 0 when a source omits them.
     */
    private int goodsid;
    private String goodstitle;
    /**
     * Maps each property key to a list of string values; it is null until set.
     */
    private Map<String, List<String>> goodsprop;
    private String goodsport;
    private String goodsprice;
    /**
     * goodscount is a string rather than an int, so it must be parsed before it is used as a
     * quantity.
     */
    private String goodscount;
    /**
     * Declared as ArrayList rather than List, so setCoupon accepts only an ArrayList. getCoupon
     * hands back that same instance, which callers can change in place.
     */
    private ArrayList<DetermineOrderCouponBean> coupon;// 优惠券列表
    private String shopname; // 店铺名称
    private int shopid;  // 店铺id
    private String fullmoney;  // 满减金额
    /**
     * fullnumber keeps the item threshold as an int, while full_number_text keeps a separate
     * string; nothing in this class keeps the two in step.
     */
    private int fullnumber; // 满几件
    private String full_number_text; // 满几件
    private String full_money_text;  // 满X元
    private String delivery_price; // 配送费
    private String pay_price; // 支付金额
    private String promotion_price; // 优惠金额
    private String all_price;   // 总金额
    private String all_goods_price;  // 所有商品总金额
    /**
     * Kept as a string, so callers compare it as text rather than as a boolean.
     */
    private String shop_is_invoice; // 店铺是否发票
    private String remark; // 订单备注

    /**
     * List of image paths, stored and returned by reference.
     */
    private List<String> goodsimages;

    public List<String> getGoodsimages() {
        return goodsimages;
    }

    public void setGoodsimages(List<String> goodsimages) {
        this.goodsimages = goodsimages;
    }

    public String getShop_is_invoice() {
        return shop_is_invoice;
    }

    public void setShop_is_invoice(String shop_is_invoice) {
        this.shop_is_invoice = shop_is_invoice;
    }

    public String getAll_goods_price() {
        return all_goods_price;
    }

    public void setAll_goods_price(String all_goods_price) {
        this.all_goods_price = all_goods_price;
    }

    public String getAll_price() {
        return all_price;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getFull_money_text() {
        return full_money_text;
    }

    public void setFull_money_text(String full_money_text) {
        this.full_money_text = full_money_text;
    }

    public String getFull_number_text() {
        return full_number_text;
    }

    public void setFull_number_text(String full_number_text) {
        this.full_number_text = full_number_text;
    }

    public String getFullmoney() {
        return fullmoney;
    }

    public void setFullmoney(String fullmoney) {
        this.fullmoney = fullmoney;
    }

    public int  getFullnumber() {
        return fullnumber;
    }

    public void setFullnumber(int fullnumber) {
        this.fullnumber = fullnumber;
    }

    public int  getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodstitle() {
        return goodstitle;
    }

    public void setGoodstitle(String goodstitle) {
        this.goodstitle = goodstitle;
    }

    public Map<String, List<String>> getGoodsprop() {
        return goodsprop;
    }

    public void setGoodsprop(Map<String, List<String>> goodsprop) {
        this.goodsprop = goodsprop;
    }

    public String getGoodsport() {
        return goodsport;
    }

    public void setGoodsport(String goodsport) {
        this.goodsport = goodsport;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getGoodscount() {
        return goodscount;
    }

    public void setGoodscount(String goodscount) {
        this.goodscount = goodscount;
    }

    public String getSendcost() {
        return sendcost;
    }

    public void setSendcost(String sendcost) {
        this.sendcost = sendcost;
    }

    /**
     * Another string amount, separate from all_price and pay_price, with nothing in this class
     * linking them.
     */
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<DetermineOrderCouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(ArrayList<DetermineOrderCouponBean> coupon) {
        this.coupon = coupon;
    }
}
