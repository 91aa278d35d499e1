/*
 * Holds the rewarded video ad object that MobileAds.getRewardedVideoAdInstance returns for the
 * given context, in a public field, and logs under Tag when built.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class RewardAdManager {
    public RewardedVideoAd rewardedVideoAd;
    public String Tag = "MyGoogleAds: " + RewardAdManager.class.getSimpleName();

    public RewardAdManager(Context context) {
        Log.d(Tag, "RewardAd: ");
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
    }
}
