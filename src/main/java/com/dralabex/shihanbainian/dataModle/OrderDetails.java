/*
 * Holds one order's number and its goods as read-only fields. It implements Serializable so a
 * whole order can travel inside an Intent or Bundle. The nested GoodsBean is Serializable as well,
 * because the goods list is written together with the order.
 */
package com.dralabex.shihanbainian.dataModle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * An order (order/info/): its number and goods.
 */
public class OrderDetails implements Serializable {

    private String ordernumber;
    /**
     * Written with the order when it is serialized; each element must be a GoodsBean, or writing
     * fails with NotSerializableException.
     */
    private List<GoodsBean> goods;

    public String getOrdernumber() {
        return ordernumber;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Static and Serializable, so items can be created without an outer OrderDetails and
     * serialized with it.
     */
    public static class GoodsBean implements Serializable {
        private int ordergoodsid;
        private String goodstitle;
        private String goodsport;
        private List<String> goodsimages;
        /**
         * Maps each string key to a list of strings; null when the answer omits it.
         */
        private Map<String, List<String>> goodsprop;

        public int getOrdergoodsid() {
            return ordergoodsid;
        }

        public String getGoodstitle() {
            return goodstitle;
        }

        public String getGoodsport() {
            return goodsport;
        }

        public List<String> getGoodsimages() {
            return goodsimages;
        }

        public Map<String, List<String>> getGoodsprop() {
            return goodsprop;
        }
    }
}
