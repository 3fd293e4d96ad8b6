/*
 * Stand-in for the partner ad SDK's splash ad (no ad network can be reached here). It shows
 * nothing: it only drives the listener on the main thread as a five-second ad would, onADPresent,
 * onADTick once a second, then onADDismissed.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
    private static final long SHOW_TIME = 5000;

    public SplashAD(Activity activity, ViewGroup container, View skipContainer, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADPresent();
            }
        });
        for (long left = SHOW_TIME; left > 0; left -= 1000) {
            final long tick = left;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onADTick(tick);
                }
            }, SHOW_TIME - left);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        }, SHOW_TIME);
    }
}
