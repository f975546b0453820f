// Stand-in for the Aliyun VOD player view, written for this build: no video can be played here, so it
// renders nothing, calls none of its listeners, and reports what it was given through getAllDebugInfo().
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import java.util.HashMap;
import java.util.Map;

public class AliyunVodPlayerView extends RelativeLayout {

    public enum Theme {
        Orange
    }

    private final Map<String, String> info = new HashMap<>();

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        info.put("cacheDir", enable ? saveDir : "");
    }

    /**
     * Ignores the theme, while the Aliyun player view recolours its controls with it.
     */
    public void setTheme(Theme theme) {
    }

    public void setCirclePlay(boolean circlePlay) {
        info.put("circlePlay", String.valueOf(circlePlay));
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener l) {
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener l) {
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener l) {
    }

    public void setOnChangeQualityListener(IAliyunVodPlayer.OnChangeQualityListener l) {
    }

    public void setOnStoppedListner(IAliyunVodPlayer.OnStoppedListener l) {
    }

    public void setOnAutoPlayListener(IAliyunVodPlayer.OnAutoPlayListener l) {
    }

    /**
     * Does nothing here, where the Aliyun player view turns on its native player log.
     */
    public void enableNativeLog() {
    }

    public void setTitleBarCanShow(boolean show) {
    }

    public void setVidSts(AliyunVidSts vidSts) {
        info.put("vid", vidSts.getVid());
    }

    public void start() {
        info.put("state", "started");
    }

    public void onResume() {
    }

    public void onStop() {
        info.put("state", "stopped");
    }

    public void onDestroy() {
        info.put("state", "destroyed");
    }

    public Map<String, String> getAllDebugInfo() {
        return new HashMap<>(info);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
