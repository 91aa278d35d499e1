package app.ui.movies;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

import app.ads.AdHelper;

/**
 * Builds an ACTION_VIEW intent, passes it to AdHelper.attachAffiliateLink with the captured ad, and starts it from
 * CastFragment.
 */
public class MovieAdClickListener implements View.OnClickListener {
    public final CastFragment owner;
    public final AffiliateAd ad;
    public MovieAdClickListener(CastFragment owner, AffiliateAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        AdHelper.attachAffiliateLink(ad,intent);
        owner.startActivity(intent);
    }
}
