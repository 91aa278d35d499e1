package app.ui.movies;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MorePopularMoviesFragment fragment;

    public NativeAdLoadListener(MorePopularMoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Only the first loaded ad is inserted, at index 5 or at the end of a shorter list.
        fragment.pageCount++;
        if (fragment.pageCount <= 1) {
            fragment.movies.add(Math.min(5, fragment.movies.size()), unifiedNativeAd);
        }
    }
}
