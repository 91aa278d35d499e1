// Stand-in for AdMob's com.google.android.gms.ads.AdSize: the banner size an AdView is given.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
