// Stand-in for the NetEase captcha listener, written for this build.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String message);

    void closeWindow();

    void onError(String error);

    void onCancel();

    void onReady(boolean ret);
}
