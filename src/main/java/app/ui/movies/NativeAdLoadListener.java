package app.ui.movies;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MorePopularMoviesFragment fragment;

    public NativeAdLoadListener(MorePopularMoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Only the first loaded ad is inserted, at index 5; movies must already hold five entries.
        fragment.pageCount++;
        if (fragment.pageCount <= 1) {
            fragment.movies.add(5, unifiedNativeAd);
        }
    }
}
