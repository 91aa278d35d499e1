// Stand-in for AdMob's com.google.android.gms.ads.AdListener (play-services-ads is not served here):
// the ad event callbacks, each a no-op that subclasses extend.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
