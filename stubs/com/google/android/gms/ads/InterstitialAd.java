// Stand-in for AdMob's com.google.android.gms.ads.InterstitialAd: a full-screen ad that never loads
// (every load reports "no fill" to its ad listener), so nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        request.reportNoFill(adListener);
    }

    public void show() {
    }
}
