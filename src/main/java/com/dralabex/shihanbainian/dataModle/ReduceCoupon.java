/*
 * Describes one coupon: its id, name, info, image, start and end date-time strings, an iscapping
 * string, the goods it lists and its rule entries, each exposed through a plain getter and setter.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

public class ReduceCoupon {

    /**
     * fullmoney : 优惠券满减金额
     * reducemoney : 优惠券抵扣金额
     * isreceive ：优惠券isreceive字段：1是可领，2是已领
     */

    private List<GoodsBean> goods;
    /**
     * goods and rule have no initial value, so their getters return null until a setter runs.
     */
    private List<RuleBean> rule;
    private int couponid;
    private String name;
    private String info;
    private String img;
    private String startdatetime;
    private String enddatetime;
    /**
     * Kept as a String rather than a boolean, and the class never interprets it.
     */
    private String iscapping;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    public int getCouponid() {
        return couponid;
    }

    public String getName() {
        return name;
    }

    public String getIscapping() {
        return iscapping;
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

    public void setRule(List<RuleBean> rule) {
        this.rule = rule;
    }

    public void setCouponid(int couponid) {
        this.couponid = couponid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIscapping(String iscapping) {
        this.iscapping = iscapping;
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

    /**
     * A non-static inner class, so each instance is tied to an enclosing ReduceCoupon and cannot
     * be created without one; its money amounts are Strings, so any arithmetic needs parsing
     * first.
     */
    public class RuleBean {
        private String fullmoney;
        private String reducemoney;
        private String isreceive;

        public void setIsreceive(String isreceive) {
            this.isreceive = isreceive;
        }

        public String getIsreceive() {
            return isreceive;
        }

        public String getFullmoney() {
            return fullmoney;
        }

        public String getReducemoney() {
            return reducemoney;
        }

        public void setFullmoney(String fullmoney) {
            this.fullmoney = fullmoney;
        }

        public void setReducemoney(String reducemoney) {
            this.reducemoney = reducemoney;
        }
    }
}
