/*
 * Holds one area entry as plain mutable fields: two title strings, an image, the numeric area id,
 * an area name and a list of title strings, each read and written through its own getter and
 * setter with no checks.
 */
package com.dralabex.shihanbainian.dataModle;

import java.io.Serializable;
import java.util.List;

//"miantitle": "首页标题",
//        "subtitle": "首页副标题",
//        "areaid": 商品所属专区
//        "img": "首页图片",

public class OldAreaBean implements Serializable {
    String miantitle;
    String subtitle;

    int areaid;
    String img;
    /**
     * setTitles stores the caller's list reference itself, so later changes to that list show
     * through getTitles.
     */
    List<String> titles;
    String areaname;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMiantitle() {
        return miantitle;
    }

    public void setMiantitle(String miantitle) {
        this.miantitle = miantitle;
    }

    public String getAreaname() {
        return areaname;
    }

    public int getAreaid() {
        return areaid;
    }

    public String getImg() {
        return img;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
