package com.dralabex.shihanbainian.base;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Default error handler of the requests: logs the failure.
 */
public class ThrowableConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("ThrowableConsumer", "request failed", throwable);
    }
}
