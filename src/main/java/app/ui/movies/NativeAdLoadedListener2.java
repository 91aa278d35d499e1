package app.ui.movies;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListener2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final TrendingMovieFragment owner;

    public NativeAdLoadedListener2(TrendingMovieFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        // Every loaded ad is counted, but only the first is inserted. Index 5 requires items to
        // already hold at least five entries.
        owner.itemCount++;
        if (owner.itemCount <= 1) {

            owner.items.add(5, unifiedNativeAd);
        }
    }
}
