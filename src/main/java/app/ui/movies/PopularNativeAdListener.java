package app.ui.movies;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class PopularNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final PopularTvShowsFragment fragment;

    public PopularNativeAdListener(PopularTvShowsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Only the first loaded ad is inserted, at index 5 or at the end of a shorter list.
        fragment.adCount++;
        if (fragment.adCount <= 1) {
            fragment.items.add(Math.min(5, fragment.items.size()), unifiedNativeAd);
        }
    }
}
