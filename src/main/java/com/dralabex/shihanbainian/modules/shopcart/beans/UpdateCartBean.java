/*
 * Response holder carrying only an int code; its DataBean declares no fields, so it holds nothing
 * more.
 */
package com.dralabex.shihanbainian.modules.shopcart.beans;

public class UpdateCartBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
