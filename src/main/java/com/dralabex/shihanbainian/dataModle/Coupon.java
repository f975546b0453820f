package com.dralabex.shihanbainian.dataModle;

/**
 * A coupon of the member (MyCoupon).
 */
public class Coupon {
}
