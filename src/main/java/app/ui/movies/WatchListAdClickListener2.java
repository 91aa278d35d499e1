package app.ui.movies;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

/**
 * Opens the ad's link with an ACTION_VIEW intent, started directly from the WatchListFragment2
 * that built this listener.
 */
public class WatchListAdClickListener2 implements View.OnClickListener {
    public final WatchListFragment2 fragment;
    public final AffiliateAd affiliateAd;

    public WatchListAdClickListener2(WatchListFragment2 fragment, AffiliateAd affiliateAd) {
        this.fragment = fragment;
        this.affiliateAd = affiliateAd;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        AdHelper.attachAffiliateLink(affiliateAd, intent);
        fragment.startActivity(intent);
    }
}
