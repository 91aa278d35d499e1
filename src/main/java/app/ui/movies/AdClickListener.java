/*
 * Opens an affiliate ad when its card is tapped: onClick builds a view intent, lets
 * AdHelper.attachAffiliateLink fill it from the stored ad, and starts it through the holder's
 * owner.
 */
package app.ui.movies;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

public class AdClickListener implements View.OnClickListener {
    public final MoreUpcomingFragment.AdViewHolder holder;
    public final AffiliateAd ad;

    public AdClickListener(MoreUpcomingFragment.AdViewHolder holder, AffiliateAd ad) {
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(Intent.ACTION_VIEW);
        app.ads.AdHelper.attachAffiliateLink(this.ad,intent);
        holder.owner.startActivity(intent);
    }
}
