/*
 * Turns the pages of an ImageIndicatorView on a timer. With broadcasting enabled, loop() waits
 * the first interval, then moves to the next page (wrapping to the first) every interval, for
 * broadCastTimes rounds through all pages. A newer manager started on the same view stops this
 * one, so re-filling a slider does not speed it up.
 */
package com.calvatra.comm.view.slider;

import android.os.Handler;
import android.os.Looper;

public class ImageIndicatorAutoPlayManager {

    private final ImageIndicatorView indicatorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean broadcastEnable;
    private int broadCastTimes = 5;
    private long startMills = 3000L;
    private long intevelMills = 3000L;
    private int steps;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = indicatorView.getTotalCount();
            if (indicatorView.autoPlayManager != ImageIndicatorAutoPlayManager.this || count < 2
                    || steps >= broadCastTimes * count) {
                return;
            }
            steps++;
            indicatorView.getViewPager().setCurrentItem((indicatorView.getCurrentIndex() + 1) % count, true);
            handler.postDelayed(this, intevelMills);
        }
    };

    public ImageIndicatorAutoPlayManager(ImageIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    public boolean isBroadcastEnable() {
        return broadcastEnable;
    }

    public void setBroadcastEnable(boolean enable) {
        broadcastEnable = enable;
    }

    public int getBroadCastTimes() {
        return broadCastTimes;
    }

    public void setBroadCastTimes(int times) {
        broadCastTimes = times;
    }

    /**
     * startMills is the wait before the first turn, intevelMills the wait between turns.
     */
    public void setBroadcastTimeIntevel(long startMills, long intevelMills) {
        this.startMills = startMills;
        this.intevelMills = intevelMills;
    }

    public void loop() {
        if (!broadcastEnable) return;
        ImageIndicatorAutoPlayManager previous = indicatorView.autoPlayManager;
        if (previous != null) {
            previous.handler.removeCallbacks(previous.next);
        }
        indicatorView.autoPlayManager = this;
        steps = 0;
        handler.postDelayed(next, startMills);
    }
}
