/*
 * Receives native ads for TrendingMovieFragment and places the first into its shared items list,
 * using its itemCount field as the ad counter.
 */
package app.ui.movies;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TrendingNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final TrendingMovieFragment owner;

    public TrendingNativeAdLoadedListener(TrendingMovieFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        // Every loaded ad is counted, but only the first is inserted, at index 5 or at the end
        // while fewer items have arrived.
        owner.itemCount++;
        if (owner.itemCount <= 1) {

            // With 12 items the ad becomes index 5; with 3 items it goes to index 3, the end.
            owner.items.add(Math.min(5, owner.items.size()), unifiedNativeAd);
        }
    }
}
