package com.dralabex.shihanbainian.dataModle;

import java.util.List;
import java.util.Map;

/**
 * A product of the legacy lists and of the specification popup.
 */
public class Goods {

    private int goodsid;
    public String title;
    private String summary;
    private List<String> images;
    private double minprice;
    private double maxprice;
    // The specification names and their values
    public List<PropKey> propkey;
    // Per specification key ("" without specifications): price and stock
    public Map<String, Map<String, String>> portlist;

    public int getGoodsid() {
        return goodsid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public double getMinprice() {
        return minprice;
    }

    public double getMaxprice() {
        return maxprice;
    }

    public void setPropkey(List<PropKey> propkey) {
        this.propkey = propkey;
    }

    public static class PropKey {
        public String name;
        public List<String> data;
    }
}
