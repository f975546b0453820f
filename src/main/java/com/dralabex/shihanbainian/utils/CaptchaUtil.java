/*
 * Wraps the captcha SDK object for one caller. The constructor configures the SDK with an id, the
 * internal callback, debug off and a timeout. start() launches a background parameter check, which
 * calls Validate() when it passes, and it also calls the SDK's own start(). SDK callbacks are
 * relayed to an optional CaptchaListerner: onSuccess with a non-empty validate string, and
 * onFailed on an empty one or on an error. onCancel cancels the check task if it is still running.
 */
package com.dralabex.shihanbainian.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

public class CaptchaUtil {

    public static String TAG = "CaptchaUtil";

    Captcha mCaptcha = null;

    public CaptchaUtil(Context mContext) {
        if (mCaptcha == null) {
            mCaptcha = new Captcha(mContext);
        }
        mCaptcha.setCaptchaId("YOUR_CAPTCHA_ID");
        // myCaptchaListener is an instance field, and its initializer runs before this constructor
        // body, so the listener passed here is already non-null.
        mCaptcha.setCaListener(myCaptchaListener);
        mCaptcha.setDebug(false);
        mCaptcha.setTimeout(10000);

    }

    private UserLoginTask mLoginTask = null;

    /**
     * Optional; every callback checks it for null, so it can be set or replaced at any time before
     * results arrive.
     */
    public void setCaptchaListerner(CaptchaListerner captchaListerner) {
        this.captchaListerner = captchaListerner;
    }

    private CaptchaListerner captchaListerner;

    /**
     * Each call replaces mLoginTask with a new task. The check runs asynchronously, while
     * mCaptcha.start() runs immediately on the calling thread without waiting for it.
     */
    public void start() {
        mLoginTask = new UserLoginTask();
        mLoginTask.execute();
        mCaptcha.start();
    }


    /**
     * Outcome callback for users of this class; onFailed carries no detail, since the reason is
     * only logged.
     */
    public interface CaptchaListerner {
        public void onSuccess(String validate);

        public void onFailed();
    }


    //判断参数格式
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        UserLoginTask() {
        }

        /**
         * Runs on a background thread, so the SDK parameter check stays off the UI thread.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            //验证参数
            return mCaptcha.checkParams();
        }

        /**
         * Runs on the main thread once the check finishes; Validate() is reached only when the
         * check returned true.
         */
        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                //参数验证通过,那么调用验证码Validate()函数
                mCaptcha.Validate();
            } else {
                Log.i(TAG, "验证码SDK参数设置错误,请检查配置");
            }
        }

        /**
         * Clears the reference so onCancel does not try to cancel this task again.
         */
        @Override
        protected void onCancelled() {
            mLoginTask = null;
        }
    }


    //核心的验证码回调函数
    CaptchaListener myCaptchaListener = new CaptchaListener() {
        // A non-empty validate string is treated as success, and an empty one as failure; result
        // and message are only logged.
        @Override
        public void onValidate(String result, String validate, String message) {
            if (validate.length() > 0) {
                //成功

                if (captchaListerner != null) {
                    captchaListerner.onSuccess(validate);
                }
                Log.i(TAG, "验证成功，validate = " + validate);
            } else {
                // 异步通知验证错误
                if (captchaListerner != null) {
                    captchaListerner.onFailed();
                }
                Log.i(TAG, "验证失败：result = " + result + ", validate = " + validate + ", message = " + message);
            }
        }

        @Override
        public void closeWindow() {
            Log.i(TAG, "关闭页面");
        }

        // SDK errors are reported to the caller the same way as a failed validation.
        @Override
        public void onError(String error) {
            Log.i(TAG, "错误信息：" + error);
            if (captchaListerner != null) {
                captchaListerner.onFailed();
            }
        }

        // Stops the parameter check only while it is RUNNING; a finished or pending task is left
        // alone.
        @Override
        public void onCancel() {
            Log.i(TAG, "取消线程");

            if (mLoginTask != null
                    && mLoginTask.getStatus() == AsyncTask.Status.RUNNING) {
                Log.i("TAG", "stop mLoginTask");
                mLoginTask.cancel(true); // 如果Task还在运行，则先取消它
            }

        }

        @Override
        public void onReady(boolean ret) {
            if (ret) {
                Log.i(TAG, "验证码sdk加载成功");
            }
        }
    };
}
