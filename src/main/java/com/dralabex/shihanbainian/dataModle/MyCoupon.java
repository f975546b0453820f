/*
 * Pairs an int count with a list of Coupon entries; count is stored separately, so nothing keeps
 * it equal to the list size.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

public class MyCoupon {
    private int count;
    private List<Coupon> coupon;
    public int getCount() {
        return count;
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoupon(List<Coupon> coupon) {
        this.coupon = coupon;
    }
}
