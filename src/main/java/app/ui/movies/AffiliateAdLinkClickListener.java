/*
 * Opens an affiliate ad's link when its view is tapped. It builds an ACTION_VIEW intent, lets
 * AdHelper attach the ad's link, and starts the intent from the fragment held by the ad holder.
 */
package app.ui.movies;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

import app.ads.AdHelper;

public class AffiliateAdLinkClickListener implements View.OnClickListener {

    public final PopularTvShowsFragment.AdHolder holder;
    public final AffiliateAd affiliateAd;

    /**
     * The parameter named PopularTvShowsFragment is the ad holder, not the fragment; its fragment
     * field is used to start the activity.
     */
    public AffiliateAdLinkClickListener(PopularTvShowsFragment.AdHolder PopularTvShowsFragment, AffiliateAd ad) {
        holder = PopularTvShowsFragment;
        affiliateAd = ad;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // AdHelper.attachAffiliateLink gets the ad and the intent, and must run before the intent is started.
        AdHelper.attachAffiliateLink(affiliateAd ,i);
        holder.fragment.startActivity(i);
    }
}
