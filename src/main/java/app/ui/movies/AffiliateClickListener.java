/*
 * Opens an affiliate ad's link on click by building an ACTION_VIEW intent, letting
 * AdHelper.attachAffiliateLink fill it from the stored ad, and starting it from the fragment.
 */
package app.ui.movies;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

import app.ads.AdHelper;

public class AffiliateClickListener implements View.OnClickListener {
    public final RecommendedFragment fragment;
    public final AffiliateAd affiliateAd;

    public AffiliateClickListener(RecommendedFragment recommendedFragment, AffiliateAd affiliateAd) {
        this.fragment = recommendedFragment;
        this.affiliateAd = affiliateAd;
    }

    @Override
    public void onClick(View v) {
        Intent linkOpenIntent = new Intent(Intent.ACTION_VIEW);
        AdHelper.attachAffiliateLink(this.affiliateAd, linkOpenIntent);
        // Fragment.startActivity needs the fragment attached to its host when the click arrives.
        fragment.startActivity(linkOpenIntent);
    }
}
