/*
 * Tap handler for the popular-movies ad card: it fills a view intent from its ad with
 * AdHelper.attachAffiliateLink and starts it from the owning fragment.
 */
package app.ui.movies;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;

public class PopularAdClickListener implements View.OnClickListener {
    public final MorePopularMoviesFragment owner;
    public final AffiliateAd ad;

    public PopularAdClickListener(MorePopularMoviesFragment owner, AffiliateAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(Intent.ACTION_VIEW);
        app.ads.AdHelper.attachAffiliateLink(this.ad,intent);
        owner.startActivity(intent);
    }
}
