/*
 * Counts four TextViews down once per second as a two-digit value plus another two-digit value,
 * like mm:ss. tvh1 and tvh4 are tens digits that wrap from 0 to 5, and tvh2 and tvh5 are units
 * digits that wrap from 0 to 9. A java.util.Timer thread fires every second and posts a message to
 * a Handler. The Handler runs countDown on its own thread, and only countDown reads and rewrites
 * the digit texts. start and stop share the timer field, so the countdown can be restarted after
 * it stops.
 */
package com.dralabex.shihanbainian.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class RushBuyCountDownTimerView {
    private Timer timer;
    TextView tvh1, tvh2, tvh4, tvh5;

    public RushBuyCountDownTimerView(TextView tvh1, TextView tvh2, TextView tvh4, TextView tvh5) {
        this.tvh1 = tvh1;
        this.tvh2 = tvh2;
        this.tvh4 = tvh4;
        this.tvh5 = tvh5;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * construct it on the main thread for the TextView updates to run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    /**
     * The null check keeps repeated calls from starting a second timer; the first tick runs at
     * once (delay 0), then every 1000 ms.
     */
    public void start() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    /**
     * Clearing the field is what lets a later start create a fresh timer, since a cancelled Timer
     * cannot be rescheduled.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void countDown() {
        // && short-circuits, so a digit only decrements when the one to its right wraps. For
        // example 10:00 becomes 09:59. The timer stops on the tick after all four digits read zero.
        if (isZero(tvh1) && isZero(tvh2) && isZero(tvh4) && isZero(tvh5)) {
            stop();
        } else if (isCarry4Unit(tvh5) && isCarry4Decade(tvh4) && isCarry4Unit(tvh2) && isCarry4Decade(tvh1)) {
            stop();
        }
        Log.e("秒",tvh5.getText().toString());
    }

    /**
     * The text must be a plain integer; anything else makes parseInt throw NumberFormatException.
     */
    private boolean isZero(TextView tv) {
        return Integer.parseInt(tv.getText().toString()) == 0;
    }

    // 十位进1
    private boolean isCarry4Decade(TextView tv) {
        // Decrements one tens digit: "3" becomes "2" and returns false, "0" wraps to "5" and
        // returns true so the next digit to the left is decremented.
        boolean carry;
        int time = Integer.valueOf(tv.getText().toString());
        if ((--time) < 0) {
            time = 5;// 设置为5
            tv.setText(time + "");
            carry = true;
        } else {
            tv.setText(time + "");
            carry = false;
        }
        return carry;
    }

    // 个位进1
    private boolean isCarry4Unit(TextView tv) {
        // Same as the tens version but wraps 0 to 9: "0" becomes "9" and returns true, "7" becomes
        // "6" and returns false.
        boolean carry;
        int time = Integer.valueOf(tv.getText().toString());
        if ((--time) < 0) {
            time = 9;// 设置为9
            tv.setText(time + "");
            carry = true;
        } else {
            tv.setText(time + "");
            carry = false;
        }

        return carry;
    }
}
