/*
 * Mutable holder for search filters that callers fill through setters: an attribute map, the id
 * lists brand_ids and cids, a promotion type and a start and end price as Strings. Unlike the
 * response beans it has setters and no BaseBean parent. Each setter stores the given reference as
 * is, so later edits to a passed list or map show through the getters.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import java.util.List;
import java.util.Map;

public class SearchConditionBean {

    private Map<String, String> attributes;
    private List<String> brand_ids;
    private List<String> cids;
    /**
     * Prices stay Strings with no parsing or range check; null is stored like any other value.
     */
    private String end_price;
    private String promotion_type;
    private String start_price;

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public List<String> getBrand_ids() {
        return brand_ids;
    }

    public void setBrand_ids(List<String> brand_ids) {
        this.brand_ids = brand_ids;
    }

    public List<String> getCids() {
        return cids;
    }

    public void setCids(List<String> cids) {
        this.cids = cids;
    }

    public String getEnd_price() {
        return end_price;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }
}
