/*
 * Response whose only own field is the string data, read through getData.
 */
package com.dralabex.shihanbainian.modules.main.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class CheckBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
