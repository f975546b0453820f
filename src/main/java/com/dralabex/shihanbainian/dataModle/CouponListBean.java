/*
 * Groups a reduce-coupon list and a discount-coupon list in one object; each getter returns its
 * field as set, so either list is null until its setter runs.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

public class CouponListBean {
    private List<ReduceCoupon> reducecoupon;
    private List<DiscountCoupon> discountcoupon;

    public List<ReduceCoupon> getReducecoupon() {
        return reducecoupon;
    }

    public List<DiscountCoupon> getDiscountcoupon() {
        return discountcoupon;
    }

    public void setReducecoupon(List<ReduceCoupon> reducecoupon) {
        this.reducecoupon = reducecoupon;
    }

    public void setDiscountcoupon(List<DiscountCoupon> discountcoupon) {
        this.discountcoupon = discountcoupon;
    }
}
