/*
 * Callback that gives success a JSON string and a Gson to parse it; its other hooks are empty.
 */
package com.dralabex.shihanbainian.apihttputils;

import com.google.gson.Gson;

public abstract class IOAuthReturnCallBack {
    public abstract void onSuccess(String jsonString, Gson gson);

    public void onFailure(String code, String msg) {
    }
    public void onProgress(long bytesWritten, long totalSize, long percentageSize) {
    }

}
