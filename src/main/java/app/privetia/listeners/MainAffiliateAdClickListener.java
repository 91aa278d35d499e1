/*
 * Opens an affiliate ad from the main screen's ads panel when tapped. AdHelper fills in a VIEW
 * intent from the ad, and the intent is started from the panel's activity.
 */
package app.privetia.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MainActivity;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

import app.ads.AdHelper;

public class MainAffiliateAdClickListener implements View.OnClickListener{
    /**
     * Each listener is bound to one ad, fixed when it is built.
     */
    public final AffiliateAd ad;
    public final MainActivity.MainAffiliateAdsPanel owner;

    public MainAffiliateAdClickListener(MainActivity.MainAffiliateAdsPanel owner, AffiliateAd ad){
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
