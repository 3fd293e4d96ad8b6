/* Stand-in for the partner splash ad (no ad network here): drives the listener as a 5 s ad. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {

    /**
     * Nothing is displayed in the container and onNoAD never fires, unlike the real SDK.
     */
    public SplashAD(Activity activity, ViewGroup container, View skipContainer, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            long left = 5000;

            @Override
            public void run() {
                if (left == 5000)
                    listener.onADPresent();
                if (left == 0) {
                    listener.onADDismissed();
                    return;
                }
                listener.onADTick(left);
                left -= 1000;
                handler.postDelayed(this, 1000);
            }
        });
    }
}
