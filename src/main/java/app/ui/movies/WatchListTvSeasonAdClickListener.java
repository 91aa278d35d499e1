/*
 * Click handler for the affiliate ad card on the watch-listed TV seasons page.
 */
package app.ui.movies;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

/**
 * Opens the ad's link with an ACTION_VIEW intent, started directly from the WatchListTvSeasonFragment
 * that built this listener.
 */
public class WatchListTvSeasonAdClickListener implements View.OnClickListener {
    public final WatchListTvSeasonFragment fragment;
    /**
     * Both are fixed at construction, so every tap opens the ad picked when the listener was made.
     */
    public final AffiliateAd affiliateAd;

    public WatchListTvSeasonAdClickListener(WatchListTvSeasonFragment fragment, AffiliateAd affiliateAd) {
        this.fragment = fragment;
        this.affiliateAd = affiliateAd;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        AdHelper.attachAffiliateLink(affiliateAd, intent);
        // The fragment must still be attached when the card is tapped.
        fragment.startActivity(intent);
    }
}
