/*
 * Relays banner ad events to an AdCallback under the name "GOOGLE". On a load failure it first
 * reports the error code, then either hands off to InterstitialAdHelper.loadAd with the stored
 * context, showOnFailure flag, container and callback, or, when fallbackEnabled is false, only
 * logs a total failure.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {
    public final AdCallback callback;
    public final boolean fallbackEnabled;
    public final Context context;
    public final boolean showOnFailure;
    public final LinearLayout container;

    public BannerAdListener(AdCallback callback, boolean fallbackEnabled, Context context, boolean showOnFailure, LinearLayout container) {
        this.callback = callback;
        this.fallbackEnabled = fallbackEnabled;
        this.context = context;
        this.showOnFailure = showOnFailure;
        this.container = container;
    }

    /**
     * Leaving the application is reported to the callback as a click, the same call that
     * onAdClicked makes.
     */
    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        callback.onAdClicked("GOOGLE");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        callback.onAdClicked("GOOGLE");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        callback.onAdClosed("GOOGLE");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        callback.onAdLoaded("GOOGLE");
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // The callback hears of the failure before either branch runs, so it sees the error code
        // even when a fallback follows.
        callback.onAdFailed("GOOGLE", errorCode);
        if (fallbackEnabled) {
            // The fallback passes false as its first argument and forwards the other stored values
            // unchanged.
            InterstitialAdHelper.loadAd(
                    false,
                    context,
                    showOnFailure,
                    container,
                    callback);
        } else {
            Log.d(callback.tag, "onTotalFailure: ");
            InterstitialAdHelper.log("onTotalFailure: ");
        }
    }

}
