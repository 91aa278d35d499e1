package app.ui.movies;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Adds a loaded native ad into MoreTopRatedFragment's movie list.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {


    public final MoreTopRatedFragment owner;

    public NativeAdLoadedListener(MoreTopRatedFragment moreTopRatedFragment) {
        owner = moreTopRatedFragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Inserts at index 5, or at the end of a shorter list, only while the counter is at most 1
        // after incrementing. From 0, only the first ad is inserted and later ads are dropped.
        owner.scrollPosition++;
        if (owner.scrollPosition <= 1)
            owner.movies.add(Math.min(5, owner.movies.size()), unifiedNativeAd);
    }
}
