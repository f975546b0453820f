/*
 * Registers one receiver for screen-on and screen-off broadcasts on the given context, and
 * forwards each event to whichever listener was set last. startListen registers the receiver and
 * stopListen unregisters it, so the two calls must be paired.
 */
package com.dralabex.shihanbainian.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the screen goes off or on, while it listens.
 */
public class ScreenStatusController {

    public interface ScreenStatusListener {
        void onScreenOn();

        void onScreenOff();
    }

    private final Context mContext;
    private ScreenStatusListener mListener;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Events that arrive while no listener is set are dropped silently.
            if (mListener == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                mListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                mListener.onScreenOff();
            }
        }
    };

    public ScreenStatusController(Context context) {
        mContext = context;
    }

    public void setScreenStatusListener(ScreenStatusListener listener) {
        mListener = listener;
    }

    public void startListen() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mContext.registerReceiver(mReceiver, filter);
    }

    public void stopListen() {
        // Calling this without an earlier startListen, or calling it twice, makes
        // unregisterReceiver throw IllegalArgumentException.
        mContext.unregisterReceiver(mReceiver);
    }
}
