// Stand-in for AdMob's com.google.android.gms.ads.reward.RewardedVideoAd: the type only; the
// instance MobileAds hands out never loads an ad.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
