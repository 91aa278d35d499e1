// Stand-in for AdMob's com.google.android.gms.ads.AdLoader: never delivers a native ad; every load
// reports "no fill" to the ad listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        request.reportNoFill(adListener);
    }

    public static class Builder {
        private AdListener adListener;

        /**
         * context and adUnitId are ignored; AdMob's builder needs them to request ads.
         */
        public Builder(Context context, String adUnitId) {
        }

        /** The native-ad listener is never called, since no native ad is delivered. */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
