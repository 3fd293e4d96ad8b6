/*
 * Stand-in for the partner SDK's splash listener (no ad network here): the callbacks SplashActivity
 * implements.
 */
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(int errorCode);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);
}
