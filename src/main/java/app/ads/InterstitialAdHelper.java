/*
 * Starts AdMob ads. showAd loads a full-screen ad and shows it from its load callback. loadAd
 * places a banner in a container and leaves its events to BannerAdListener. Both forward events to
 * the given AdCallback, and both build a fresh ad object and a fresh request on every call.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The AdMob banner and full-screen ad; every event goes to the callback under the name "GOOGLE".
 */
public class InterstitialAdHelper {
    private static final String Tag = "MyGoogleAds";

    /**
     * Loads a full-screen ad and shows it once loaded. The app sets no interstitial unit, so the
     * ad is requested on its one full-screen unit, the reward unit. On a failure with
     * fallbackEnabled, the ad is requested once more without it.
     */
    public static void showAd(final boolean fallbackEnabled, final Context context, final AdCallback callback) {
        // A new ad object on every call, and nothing caches it, so each showAd call makes its own
        // request.
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AdHelper.getAdmobRewardAdsId());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onAdLoaded("GOOGLE");
                // show is called only from here, so the ad appears only after a successful load,
                // and callers never wait for it.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked("GOOGLE");
            }

            @Override
            public void onAdClosed() {
                callback.onAdClosed("GOOGLE");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                callback.onAdFailed("GOOGLE", errorCode);
                // The retry passes false, so a failed load is tried at most twice. For example,
                // showAd(true, ...) failing twice ends at the log line below.
                if (fallbackEnabled) {
                    showAd(false, context, callback);
                } else {
                    log("onTotalFailure: ");
                }
            }
        });
        // Loading is asynchronous, so showAd returns before any listener method runs.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts a banner into container in place of the one before (the caller loads it again on every
     * resume), with BannerAdListener reporting its events.
     */
    public static void loadAd(boolean fallbackEnabled, Context context, boolean showOnFailure, LinearLayout container, AdCallback callback) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdHelper.getAdmobBannerAdsId());
        // Clearing the container first keeps a single banner in it across repeated calls.
        container.removeAllViews();
        container.addView(adView);
        // The listener is set before loadAd, so it is in place for every event of this load.
        adView.setAdListener(new BannerAdListener(callback, fallbackEnabled, context, showOnFailure, container));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void log(String message) {
        Log.d(Tag, message);
    }
}
