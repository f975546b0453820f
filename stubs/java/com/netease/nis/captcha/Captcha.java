// Stand-in for the NetEase captcha, written for this build: there is no captcha service here, so no slider
// is shown and Validate() hands the listener a fresh validate token (a random UUID).
package com.netease.nis.captcha;

import android.content.Context;

import java.util.UUID;

public class Captcha {

    private String captchaId;
    private CaptchaListener listener;

    public Captcha(Context context) {
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setCaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void setDebug(boolean debug) {
    }

    public void setTimeout(int timeout) {
    }

    public void start() {
        if (listener != null) {
            listener.onReady(true);
        }
    }

    public boolean checkParams() {
        return captchaId != null && captchaId.length() > 0 && listener != null;
    }

    public void Validate() {
        if (listener != null) {
            listener.onValidate("true", UUID.randomUUID().toString(), "");
        }
    }
}
