/*
 * Opens an affiliate ad on tap: a view intent goes with the ad to AdHelper.attachAffiliateLink,
 * and is then started from owner.activity.
 */
package app.privetia.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MainActivity.MainAffiliateAdsPanel;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

import app.ads.AdHelper;

public class AffiliateAdClickListener implements View.OnClickListener {
    public final MainAffiliateAdsPanel owner;
    public final AffiliateAd ad;

    public AffiliateAdClickListener(MainAffiliateAdsPanel owner, AffiliateAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Up to here the intent holds only its action, so this call must come before
        // startActivity.
        AdHelper.attachAffiliateLink(this.ad, intent);
        this.owner.activity.startActivity(intent);
    }

}
