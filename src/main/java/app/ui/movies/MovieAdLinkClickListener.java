/*
 * Opens the link of the ad shown on the movie detail screen. On a tap it builds an ACTION_VIEW
 * intent, has AdHelper attach the ad's link, and starts the intent from the fragment held by the
 * ad response callback.
 */
package app.ui.movies;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

import app.ads.AdHelper;

public class MovieAdLinkClickListener implements View.OnClickListener {

    public final MovieDetailFragment.AdResponseCallback holder;
    public final AffiliateAd affiliateAd;

    /**
     * The parameter named MovieDetailFragment is the AdResponseCallback, whose fragment field is
     * the outer fragment that starts the activity.
     */
    public MovieAdLinkClickListener(MovieDetailFragment.AdResponseCallback MovieDetailFragment, AffiliateAd ad) {
        holder = MovieDetailFragment;
        affiliateAd = ad;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        AdHelper.attachAffiliateLink(affiliateAd ,i);
        holder.fragment.startActivity(i);
    }
}
