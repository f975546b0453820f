/*
 * Carries a price string, a send-cost string and a list of ReasonBean entries, where each entry
 * pairs reason text with an int id and a list of operation strings.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

public class CustomerServicePreSet {
    /**
     * Price and send cost are strings, so any arithmetic on them needs parsing first.
     */
    String price;
    List<ReasonBean> reason;
    String sendcost;

    public List<ReasonBean> getReason() {
        return reason;
    }

    public String getPrice() {
        return price;
    }

    public String getSendcost() {
        return sendcost;
    }

    public void setReason(List<ReasonBean> reason) {
        this.reason = reason;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSendcost(String sendcost) {
        this.sendcost = sendcost;
    }

    /**
     * Non-static inner class, so code that creates one directly needs an enclosing
     * CustomerServicePreSet instance.
     */
    public class ReasonBean {
        String reason;
        List<String> operation;
        int reasonid;

        public String getReason() {
            return reason;
        }

        public List<String> getOperation() {
            return operation;
        }

        public int getReasonid() {
            return reasonid;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setOperation(List<String> operation) {
            this.operation = operation;
        }

        public void setReasonid(int reasonid) {
            this.reasonid = reasonid;
        }
    }
}
