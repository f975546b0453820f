/*
 * Holds the logistics of one order, with the carrier and tracking number at the top and a list of
 * DeliveryBean steps below them. All values are read-only strings or lists, filled reflectively
 * when the answer is parsed.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

/**
 * The logistics of an order: company, tracking number and the steps.
 */
public class Delivery {

    private String expresscompany;
    private String expressnumber;
    /**
     * Null, not empty, when the answer has no steps; callers iterate it only after a null check.
     */
    private List<DeliveryBean> delivery;

    public String getExpresscompany() {
        return expresscompany;
    }

    public String getExpressnumber() {
        return expressnumber;
    }

    public List<DeliveryBean> getDelivery() {
        return delivery;
    }

    /**
     * Static, so the parser can create steps without an outer Delivery instance.
     */
    public static class DeliveryBean {
        private String remark;
        /**
         * Kept as the server's string; nothing here parses or sorts by it.
         */
        private String datetime;

        public String getRemark() {
            return remark;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
