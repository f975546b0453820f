/*
 * Carries the all_price, promotion_price and pay_price cart totals as floats; the class does not
 * compute these values or check any relation among them.
 */
package com.dralabex.shihanbainian.dataModle;

public class ShopCartTotalPrice {
    private float all_price;
    private float promotion_price;
    private float pay_price;

    public float getAll_price() {
        return all_price;
    }

    public void setAll_price(float all_price) {
        this.all_price = all_price;
    }

    public float getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(float promotion_price) {
        this.promotion_price = promotion_price;
    }

    public float getPay_price() {
        return pay_price;
    }

    public void setPay_price(float pay_price) {
        this.pay_price = pay_price;
    }
}
