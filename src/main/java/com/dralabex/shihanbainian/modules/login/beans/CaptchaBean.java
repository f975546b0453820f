/*
 * data is a string; the presenters read it with Boolean.valueOf.
 */
package com.dralabex.shihanbainian.modules.login.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class CaptchaBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
