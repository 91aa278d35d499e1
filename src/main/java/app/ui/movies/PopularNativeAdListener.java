package app.ui.movies;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class PopularNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final PopularTvShowsFragment fragment;

    public PopularNativeAdListener(PopularTvShowsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Only the first loaded ad is inserted, at index 5; items must already hold five entries.
        fragment.adCount++;
        if (fragment.adCount <= 1) {
            fragment.items.add(5, unifiedNativeAd);
        }
    }
}
