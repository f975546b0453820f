// Stand-in for the Aliyun VOD player's listener types, written for this build.
package com.aliyun.vodplayer.media;

/**
 * Listeners only; the SDK interface also declares the player's methods.
 */
public interface IAliyunVodPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnChangeQualityListener {
        void onChangeQualitySuccess(String finalQuality);

        void onChangeQualityFail(int code, String msg);
    }

    interface OnStoppedListener {
        void onStopped();
    }

    interface OnAutoPlayListener {
        void onAutoPlayStarted();
    }
}
