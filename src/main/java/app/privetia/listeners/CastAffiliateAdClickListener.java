/*
 * Opens an affiliate ad from the cast detail screen when tapped. AdHelper fills in a VIEW intent
 * from the ad, and the intent is started from the activity held by the owning ads panel.
 */
package app.privetia.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.CastDetailActivity;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

import app.ads.AdHelper;

public class CastAffiliateAdClickListener implements View.OnClickListener{
    /**
     * Each listener is bound to one ad, fixed when it is built.
     */
    public final AffiliateAd ad;
    public final CastDetailActivity.CastDetailAffiliateAdsPanel owner;

    public CastAffiliateAdClickListener(CastDetailActivity.CastDetailAffiliateAdsPanel owner, AffiliateAd ad){
        this.owner = owner ;
        this.ad=ad;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        AdHelper.attachAffiliateLink(ad,intent);

        owner.activity.startActivity(intent);

    }
}
