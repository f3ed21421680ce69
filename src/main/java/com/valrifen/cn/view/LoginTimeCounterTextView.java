/*
 * A text view counts down a millisecond duration given through setTime and shows the remaining
 * seconds. It does this by posting itself on its own message queue once a second. beginRun starts
 * the countdown. When the time drops below zero, the view stops, notifies the stop listener and
 * shows a fixed label.
 */
package com.valrifen.cn.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LoginTimeCounterTextView extends AppCompatTextView implements Runnable {

    public long remainingTime;
    public boolean running = false;
    public CounterStopListener stopListener;

    /**
     * Each tick takes one second off before anything is shown. Starting from 60000, the display
     * goes 59, 58 and so on down to 0, and the next tick reaches -1000, which stops the count.
     */
    private void ComputeTime() {
        this.remainingTime -= 1000;
        if (this.remainingTime < 0) {
            this.stopRun();
            setText("获取验证码");
        }
    }

    /**
     * run is called directly, so the first decrement and display happen at once. Each call starts
     * its own chain of delayed posts, so call it only while the counter is stopped.
     */
    public void beginRun() {
        running = true;
        run();
    }

    public LoginTimeCounterTextView(Context context) {
        super(context);
    }

    public LoginTimeCounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getTime() {
        return remainingTime;
    }

    public boolean isRun() {
        return running;
    }

    // Counts down once per second and shows the seconds part of the remaining time
    @Override
    public void run() {
        if (running) {
            ComputeTime();
            if (remainingTime < 0) {
                return;
            }
            // Only the seconds part within the minute is displayed. For 125000 ms: days 0, hours
            // 0, minutes 2, so s is 125 - 120 = 5, and the view shows "5", not "125".
            long dayL = remainingTime / 86400000L;
            long hourL = (remainingTime / 3600000L) - (dayL * 24);
            long minuteL = (remainingTime / 60000L) - (dayL * 24 * 60) - (hourL * 60);
            long s = (remainingTime / 1000L) - (dayL * 24 * 60 * 60) - (hourL * 60 * 60) - (minuteL * 60);
            setText(s + "");
            postDelayed(this, 1000);
        } else {
            // After stopRun, the next scheduled tick lands here and removes any pending posts of
            // this runnable, which ends the loop.
            removeCallbacks(this);
        }
    }

    public void setTime(long time) {
        remainingTime = time;
    }

    public void setTimeStopListener(CounterStopListener listener) {
        stopListener = listener;
    }

    /**
     * Only the flag is cleared; the tick already posted ends the chain. The listener fires on
     * every stop, including the automatic one from ComputeTime.
     */
    public void stopRun() {
        running = false;
        if (stopListener != null) {
            stopListener.stopCounter();
        }
    }

    public interface CounterStopListener {
        void stopCounter();
    }
}
