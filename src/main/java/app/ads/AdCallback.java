/*
 * Logs each ad event to logcat with the network name, and with the error code on failure. No other
 * action is taken on these events.
 */
package app.ads;

import android.util.Log;

/**
 * Receives the ad events of InterstitialAdHelper and BannerAdListener under the network's name;
 * each is only logged under tag.
 */
public class AdCallback {
    /**
     * Public and not final, so a caller can change the log tag for one instance.
     */
    public String tag = "MyGoogleAds";

    public void onAdLoaded(String network) {
        Log.d(tag, "onAdLoaded: " + network);
    }

    public void onAdClicked(String network) {
        Log.d(tag, "onAdClicked: " + network);
    }

    public void onAdClosed(String network) {
        Log.d(tag, "onAdClosed: " + network);
    }

    public void onAdFailed(String network, int errorCode) {
        Log.d(tag, "onAdFailed: " + network + " " + errorCode);
    }
}
