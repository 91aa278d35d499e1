/*
 * Receives native ads for MoreUpcomingFragment and puts the first into its items list, with the
 * fragment's pageCounter field serving as the ad count.
 */
package app.ui.movies;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Places only the first loaded native ad into the owner's item list. Later ads only raise the
 * counter.
 */
public class UpcomingNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
    /**
     * The fragment whose public items and pageCounter fields every load reads and changes.
     */
    public final MoreUpcomingFragment owner;

    /**
     * Called when a {@link UnifiedNativeAd} is loaded.
     *
     * @param ad The loaded native advertisement.
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The counter rises on every load, so the check below passes only for the first ad.
        this.owner.pageCounter++;
        if (this.owner.pageCounter <= 1) {
            // Index 5, or the end while fewer items have arrived. The item at index 5 and those
            // after it shift down one place.
            this.owner.items.add(Math.min(5, this.owner.items.size()), ad);
        }
    }

    public UpcomingNativeAdLoadedListener(MoreUpcomingFragment owner) {
        this.owner = owner;
    }
}
