/*
 * Wraps one shared AsyncHttpClient: each getInstance call rebinds the singleton to the caller's
 * context, which tags requests for cancel and owns the loading dialog. GET and POST build a text
 * handler that closes the dialog before passing the answer, or the status and error message, to
 * the callback. ShowDialog replaces any dialog still up, and the keep-open flag decides whether
 * the next answer closes it.
 */
package com.dralabex.shihanbainian.apihttputils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * The legacy set's HTTP wrapper over loopj's AsyncHttpClient: GET with a query map, POST with
 * RequestParams (multipart when files are put), the answer handed to the callback as text, and the
 * loading dialog of the screen.
 */
public class AsyncHttpUtils {

    private static AsyncHttpUtils ahu;
    private final AsyncHttpClient client = new AsyncHttpClient();
    private final Gson gson = new Gson();
    private Context context;
    private Dialog dialog;
    //对加载框进行操作
    private boolean isDdismiss = true;

    private AsyncHttpUtils() {
        // Timeout in milliseconds: 20 * 1000 is 20 seconds for every request the shared client
        // makes.
        client.setTimeout(20 * 1000);
    }

    public static AsyncHttpUtils getInstance(Context context) {
        // The outer test skips the lock once the instance exists; the inner one stops a second
        // thread from creating another.
        if (ahu == null) {
            synchronized (AsyncHttpUtils.class) {
                if (ahu == null) {
                    ahu = new AsyncHttpUtils();
                }
            }
        }
        // Set on every call, so the latest caller's context is used by later requests, dialogs and
        // cancel.
        ahu.context = context;
        return ahu;
    }

    public void doGet(String url, Map<String, String> params, IOAuthReturnCallBack callback) {
        client.get(context, url, new RequestParams(params), handler(callback));
    }

    public void doPost(String url, RequestParams params, IOAuthReturnCallBack callback) {
        client.post(context, url, params, handler(callback));
    }

    /**
     * isDdismiss: whether the loading dialog closes when this answer comes.
     */
    public void doPost(String url, RequestParams params, IOAuthReturnCallBack callback, boolean isDdismiss) {
        // The flag is not reset afterwards, so false also keeps the dialog up for later answers
        // until it is set again.
        this.isDdismiss = isDdismiss;
        doPost(url, params, callback);
    }

    private TextHttpResponseHandler handler(final IOAuthReturnCallBack callback) {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                getDialogDismiss();
                if (callback != null) {
                    callback.onSuccess(responseString, gson);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                getDialogDismiss();
                if (callback != null) {
                    // The status goes as text; the message is the exception's when there is one,
                    // else the response body.
                    callback.onFailure(statusCode + "", throwable == null ? responseString : throwable.getMessage());
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // A totalSize of zero or below means an unknown length and would divide by zero;
                // 512 of 2048 bytes gives 25.
                if (callback != null && totalSize > 0) {
                    callback.onProgress(bytesWritten, totalSize, bytesWritten * 100 / totalSize);
                }
            }
        };
    }

    public Dialog ShowDialog(String msg) {
        // A finishing activity can no longer show a window, so no dialog is made and null is
        // returned.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (null == msg) {
            msg = "正在加载...";
        }
        // Only one dialog is tracked, so an older one still showing is closed before its reference
        // is replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage(msg);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        dialog = pDialog;
        return dialog;
    }

    public void setDdismiss(boolean isDdismiss) {
        this.isDdismiss = isDdismiss;
    }

    /**
     * Closes the loading dialog unless it was asked to stay; returns it when it is still up.
     */
    public Dialog getDialogDismiss() {
        if (dialog != null && dialog.isShowing() && isDdismiss) {
            dialog.dismiss();
            dialog = null;
        }
        return dialog;
    }

    public void cancel() {
        client.cancelRequests(context, true);
        getDialogDismiss();
    }
}
