/*
 * Describes one coupon entry with its type, id, goods link, threshold and discount strings,
 * validity strings and a mutable select flag. It implements MultiItemEntity with getItemType
 * returning coupontype directly, so a multi-type adapter chooses the row layout by coupon type. It
 * is Serializable, so a list of these can travel inside DetermineGoods.
 */
package com.dralabex.shihanbainian.dataModle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DetermineOrderCouponBean implements MultiItemEntity, Serializable{

        /**
         * mycouponid and goodsid are ints that default to 0 if they are never set.
         */
        private int mycouponid;
        private int goodsid;
        String goodstitle;  //商品标题
        int coupontype;
        String couponname;
        /**
         * fullmoney, reducemoney and discount are strings, so they must be parsed before any
         * numeric comparison.
         */
        String fullmoney;
        String reducemoney;
        String discount;
        String couponinfo;
        String couponimg;
        /**
         * Start and end of validity are kept as raw strings, and no date parsing happens here.
         */
        String couponstartdatetime;
        String couponenddatetime;
        /**
         * Defaults to false and is changed only through setSelect; getSelect is the getter name,
         * not isSelect.
         */
        boolean select;

        public int getMycouponid() {
                return mycouponid;
        }

        public int getGoodsid() {
                return goodsid;
        }

        public String getGoodstitle() {
                return goodstitle;
        }

        public int getCoupontype() {
                return coupontype;
        }

        public String getCouponname() {
                return couponname;
        }

        public String getFullmoney() {
                return fullmoney;
        }

        public String getReducemoney() {
                return reducemoney;
        }

        public String getDiscount() {
                return discount;
        }

        public String getCouponinfo() {
                return couponinfo;
        }

        public String getCouponimg() {
                return couponimg;
        }

        public String getCouponstartdatetime() {
                return couponstartdatetime;
        }

        public String getCouponenddatetime() {
                return couponenddatetime;
        }

        public void setMycouponid(int mycouponid) {
                this.mycouponid = mycouponid;
        }

        public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
        }

        public void setGoodstitle(String goodstitle) {
                this.goodstitle = goodstitle;
        }

        public void setCoupontype(int coupontype) {
                this.coupontype = coupontype;
        }

        public void setCouponname(String couponname) {
                this.couponname = couponname;
        }

        public void setFullmoney(String fullmoney) {
                this.fullmoney = fullmoney;
        }

        public void setReducemoney(String reducemoney) {
                this.reducemoney = reducemoney;
        }

        public void setDiscount(String discount) {
                this.discount = discount;
        }

        public void setCouponinfo(String couponinfo) {
                this.couponinfo = couponinfo;
        }

        public void setCouponimg(String couponimg) {
                this.couponimg = couponimg;
        }

        public void setCouponstartdatetime(String couponstartdatetime) {
                this.couponstartdatetime = couponstartdatetime;
        }

        public void setCouponenddatetime(String couponenddatetime) {
                this.couponenddatetime = couponenddatetime;
        }

        @Override
        public int getItemType() {
                // The view type equals coupontype, so an unset coupontype of 0 yields view type 0.
                // An adapter must register a layout for every coupontype value it may receive, for
                // example 1 and 2 if both occur.
                return coupontype;
        }

        public boolean getSelect() {
                return select;
        }

        public void setSelect(boolean select) {
                this.select = select;
        }
}
