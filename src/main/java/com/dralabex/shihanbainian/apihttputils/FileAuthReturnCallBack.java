/*
 * Callback that delivers a File on success; its failure and progress hooks default to empty.
 */
package com.dralabex.shihanbainian.apihttputils;

import java.io.File;

public abstract class FileAuthReturnCallBack {
    public abstract void onSuccess(File file);

    public void onFailure(String code, String msg) {
    }
    public void onProgress(long bytesWritten, long totalSize, long percentageSize) {
    }

}
