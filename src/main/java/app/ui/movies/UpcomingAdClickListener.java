/*
 * Opens an affiliate ad on click: AdHelper fills a view intent from the ad, and the intent is
 * started from the holder's fragment.
 */
package app.ui.movies;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

public class UpcomingAdClickListener implements View.OnClickListener {
    public final WatchListTvShowFragment.UpcomingAdHolder holder;
    public final AffiliateAd affiliateAd;

    public UpcomingAdClickListener(WatchListTvShowFragment.UpcomingAdHolder holder, AffiliateAd affiliateAd) {
        this.holder = holder;
        this.affiliateAd = affiliateAd;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        AdHelper.attachAffiliateLink(affiliateAd, intent);
        // The intent is started from the holder's fragment, so that fragment must still be
        // attached when the click happens.
        holder.fragment.startActivity(intent);

    }
}
