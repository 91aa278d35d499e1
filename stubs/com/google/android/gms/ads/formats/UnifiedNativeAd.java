// Stand-in for AdMob's com.google.android.gms.ads.formats.UnifiedNativeAd: the type and its loaded
// listener only; the AdLoader stand-in never delivers one.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
