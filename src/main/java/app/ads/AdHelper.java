package app.ads;

import android.os.Handler;
import android.util.Log;

public class AdHelper {
    private static final String Tag = "AdHelper";
    /**
     * Empty until set; the getters return it unchanged.
     */
    public static String admobAppId = "";
    public static String admobBannerAdsId = "";
    public static String admobRewardAdsId = "";

    static {
        // Handler() throws on a thread without a Looper, so this class must first load on such a
        // thread.
        new Handler();
    }

    public static String getAdmobAppId() {
        Log.d(Tag, "getAdmobAppId: Release");
        return admobAppId;
    }

    public static String getAdmobBannerAdsId() {
        Log.d(Tag, "getAdmobBannerAdsId: Release");
        return admobBannerAdsId;
    }

    public static String getAdmobRewardAdsId() {
        Log.d(Tag, "getAdmobRewardAdsId: Release");
        return admobRewardAdsId;
    }
}
