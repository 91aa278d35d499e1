/*
 * Click handler for the affiliate ad card on the top rated TV page.
 */
package app.ui.movies;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

import app.ads.AdHelper;

/**
 * Builds an ACTION_VIEW intent, passes it to AdHelper.attachAffiliateLink with the captured ad, and starts it from
 * the owning fragment.
 */
public class TopRatedTvAdClickListener implements View.OnClickListener {
    public final TopRatedTvFragment owner;
    public final AffiliateAd ad;
    public TopRatedTvAdClickListener(TopRatedTvFragment owner, AffiliateAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        AdHelper.attachAffiliateLink(ad,intent);
        // The owner fragment must still be attached when the card is tapped, since the activity is
        // started through it.
        owner.startActivity(intent);
    }
}
