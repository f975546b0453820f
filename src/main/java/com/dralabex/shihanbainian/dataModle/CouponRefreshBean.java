/*
 * Pairs a CartShopping value with an int position, which stays 0 until setPosition is called.
 */
package com.dralabex.shihanbainian.dataModle;

public class CouponRefreshBean {
    private CartShopping cs;
    private int position;

    public CartShopping getCs() {
        return cs;
    }

    public void setCs(CartShopping cs) {
        this.cs = cs;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
