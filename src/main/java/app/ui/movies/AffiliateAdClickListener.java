/*
 * Opens an affiliate ad when its view is clicked. A view intent is filled by AdHelper from the
 * stored ad and started through the host's fragment, which must still be attached when the click
 * arrives.
 */
package app.ui.movies;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

import app.ui.movies.TvShowDetailFragment.AffiliateAdHost;
import app.ads.AdHelper;

public class AffiliateAdClickListener implements View.OnClickListener {

    public final AffiliateAdHost host;
    public final AffiliateAd ad;

    public AffiliateAdClickListener(AffiliateAdHost host, AffiliateAd ad) {
        this.host = host;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        AdHelper.attachAffiliateLink(ad, intent);
        host.fragment.startActivity(intent);
    }
}
