// Stand-in for AdMob's com.google.android.gms.ads.AdView: an empty banner view that shows no ad;
// every load reports "no fill" to its ad listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; AdMob's AdView sizes the banner from it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        request.reportNoFill(adListener);
    }
}
