/*
 * Stand-in for the partner ad SDK's splash listener (no ad network can be reached here): only the
 * callbacks that SplashActivity implements.
 */
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(int errorCode);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);
}
