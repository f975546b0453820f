/*
 * Holds a large and a small image resource id along with title, describe and remark strings. Every
 * value comes from the single constructor and is read back through getters, since no setters
 * exist.
 */
package com.dralabex.shihanbainian.dataModle;

public class LaozhihaoContent {
    int largePicResourceId;
    int smallPicResourceId;
    String title;
    String describe;
    String remark;
    /**
     * Arguments are stored in order with no checks, so null strings pass straight through to the
     * getters.
     */
    public LaozhihaoContent(int largePicResourceId, int smallPicResourceId, String title, String describe, String remark){
        this.largePicResourceId = largePicResourceId;
        this.smallPicResourceId = smallPicResourceId;
        this.title = title;
        this.describe = describe;
        this.remark = remark;
    }
    public int getLargePicResourceId() {
        return largePicResourceId;
    }

    public int getSmallPicResourceId() {
        return smallPicResourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getRemark() {
        return remark;
    }
}
