/*
 * Shows a splash screen that sends the user to a guide screen when the installed version code
 * differs from the saved one, and otherwise to MainActivity. On first start it fetches remote
 * config. If a start image comes back, it stays up until at least 2000 ms after that fetch began,
 * and then a load panel fades in with a countdown. The countdown opens MainActivity when it ends
 * or when the skip label is tapped. Without an image the screen waits out the same 2000 ms and
 * opens MainActivity directly. On error or failure the panel appears at once. All delays run on
 * one Handler, which onDestroy clears together with the countdown.
 */
package com.dralabex.shihanbainian.modules.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.dralabex.GuideActivity;
import com.dralabex.NewGuideActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.MainActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.MessageCallBack;
import com.dralabex.shihanbainian.base.UpdateBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.service.FirstPagerService;
import com.dralabex.shihanbainian.utils.SPUtils;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends Activity {


    @BindView(R.id.iv_splash)
    GifImageView ivSplash;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_load)
    ImageView ivLoad;

    /**
     * Created in showActivity and null until then; onDestroy cancels it so its onFinish cannot
     * open MainActivity afterwards.
     */
    private CountDownTimer timer;

    private FirstPagerService firstPagerService;
    /**
     * Carries every delayed step, so one removeCallbacksAndMessages call in onDestroy drops them
     * all.
     */
    private Handler handler = new Handler();
    /**
     * Zero until onStart first runs, so it limits the config request to once per instance; it also
     * anchors the 2000 ms minimum display.
     */
    private long timeStart;

    /**
     * Set in onCreate and used only to measure how long the config reply took to arrive.
     */
    private long startTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);

        startTime = System.currentTimeMillis();

        firstPagerService = new FirstPagerService();

        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int pinfoCode = pinfo.versionCode;
        // The installed versionCode is compared, as a string, with the one saved last time. On a
        // mismatch the guide opens, the new code is saved so the guide shows once per version, and
        // the splash finishes.
        if (!String.valueOf(pinfoCode).equals(SPUtils.getInstance().getString(Config.VERSIONCODE))) {
            // API levels above 22 get NewGuideActivity and older ones get GuideActivity; both
            // branches otherwise do the same thing.
            if (Build.VERSION.SDK_INT > 22) {
                Intent intent = new Intent(this, NewGuideActivity.class);
                startActivity(intent);
                SPUtils.getInstance().put(Config.VERSIONCODE, String.valueOf(pinfoCode));
                // Finishing inside onCreate makes Android go straight to onDestroy, so onStart and
                // its config request do not run.
                finish();
            } else {
                Intent intent1 = new Intent(this, GuideActivity.class);
                startActivity(intent1);
                SPUtils.getInstance().put(Config.VERSIONCODE, String.valueOf(pinfoCode));
                finish();
            }
        }
    }

    @Override
    protected void onStart() {
        // Coming back to this activity runs onStart again, and this guard stops it from refetching
        // config or restarting the timers; super.onStart is still required on this path.
        if (timeStart != 0) {
            super.onStart();
            return;
        }

        timeStart = System.currentTimeMillis();

        firstPagerService.getConfig(new MessageCallBack<UpdateBean.DataBean>() {
            @Override
            public void onSuccess(@NonNull UpdateBean.DataBean data) {
                // A missing reply or an empty image URL falls back to onFailStart, which skips the
                // countdown panel.
                if (data == null || TextUtils.isEmpty(data.getSh_app_start_image())) {
                    onFailStart();
                } else {
                    if (!TextUtils.isEmpty(data.getSh_app_start_image())) {
                        Glide.with(SplashActivity.this).load(data.getSh_app_start_image()).into(ivSplash);
                        // Elapsed ms since onCreate. Above 2000 the image shows now; otherwise
                        // showStartImage is posted after that same span, e.g. 600 ms elapsed posts
                        // it 600 ms later.
                        long time = System.currentTimeMillis() - startTime;

                        if (time > 2000) {
                            showStartImage();
                        } else {
                            handler.postDelayed(() -> showStartImage(), time);
                        }

                    }
                }
                // Values are copied into static Config fields whenever data is present, whether or
                // not an image was given.
                if (data != null) {
                    Config.VIDEO_SHOW = data.getSh_video_menu_show();
                    Config.AGREEMENT_URL = data.getSh_reg_agreement();
                    Config.SERVICE_PHONE = data.getSh_custom_service_tel();
                    Config.SLIP_PAGE = data.getSh_slippage_code_open();
                    Config.VIDEO_TIME_SHOW = data.getSh_video_time_show();
                    Config.VIDEO_NAME = data.getSh_video_menu_name();
                }
            }

            @Override
            public void onError(String msg) {
                // The skip label is hidden, so the countdown still runs to MainActivity but cannot
                // be tapped.
                showActivity();
                tvTime.setVisibility(View.GONE);
            }

            @Override
            public void onFail() {
                showActivity();
                tvTime.setVisibility(View.GONE);
            }

        });

        super.onStart();
    }

    private void showStartImage() {
        ivSplash.setVisibility(View.VISIBLE);
        // This is what remains of the 2000 ms window since timeStart. For example, if 700 ms have
        // passed, showActivity runs 1300 ms later; at or past 2000 ms it runs at once.
        long time = 2000 - (System.currentTimeMillis() - timeStart);
        if (time > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showActivity();
                }
            }, (int) time);
        } else {
            showActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending showStartImage, showActivity or startActivity post so none of them
        // fires on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        if (!Util.isOnMainThread() || isFinishing()) {
            return;
        }
        Glide.with(this).pauseRequests();
    }

    private void onFailStart() {
        // Same 2000 ms floor as showStartImage, but it ends by opening MainActivity directly
        // instead of showing the countdown panel.
        long time = 2000 - (System.currentTimeMillis() - timeStart);
        if (time > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity();
                }
            }, (int) time);
        } else {
            startActivity();
        }
    }

    private void showActivity() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        rlLoad.startAnimation(alphaAnimation);
        rlLoad.setVisibility(View.VISIBLE);

        // The timer runs 3100 ms with 1000 ms ticks, and the integer division already floors the
        // value. The first tick fires at start with just under 3100 left and shows 3, then roughly
        // 2 and 1; a plain 3000 would show 2 first. onFinish sets 0 and opens MainActivity.
        timer = new CountDownTimer(3100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText((int) Math.floor(millisUntilFinished / 1000) + "s 跳过");
            }

            @Override
            public void onFinish() {
                tvTime.setText("0s 跳过");
                startActivity();
            }
        };

        timer.start();

    }

    @OnClick(R.id.tv_time)
    public void onClick() {
        // Cancelling first stops onFinish from launching MainActivity a second time.
        timer.cancel();
        startActivity();
    }

    /**
     * No-argument overload, separate from Activity.startActivity(Intent); finishing takes the
     * splash off the back stack so Back does not return to it.
     */
    private void startActivity(){
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
