/*
 * Wraps a list of CouponListBean entries in one coupon field, which the getter returns exactly as
 * stored.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

public class CouponList {
    private List<CouponListBean> coupon;

    public List<CouponListBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponListBean> coupon) {
        this.coupon = coupon;
    }
}
