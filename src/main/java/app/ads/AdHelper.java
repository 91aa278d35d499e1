package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import java.util.List;
import java.util.Random;

public class AdHelper {
    private static final String Tag = "AdHelper";
    /**
     * Empty until set; the getters return it unchanged.
     */
    public static String admobAppId = "";
    public static String admobBannerAdsId = "";
    public static String admobRewardAdsId = "";
    private static final Random random = new Random();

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

    /**
     * Moves the slider on by the given number of pages. It runs from handler runnables, sometimes
     * before the pager is set.
     */
    public static void autoScroll(ViewPager2 pager, int step) {
        if (pager == null) {
            return;
        }
        pager.setCurrentItem(pager.getCurrentItem() + step);
    }

    /** A random item of the list, drawn independently on each call. */
    public static <T> T pickRandomItem(int size, List<T> list) {
        return list.get(random.nextInt(size));
    }

    public static void bindAdTexts(AffiliateAd ad, TextView shortDescription, TextView price, TextView eStore) {
        shortDescription.setText(ad.getShortDescription());
        price.setText(ad.getProductPrice());
        eStore.setText(ad.geteStore());
    }

    /**
     * Shows the ad's product rating on the bar and returns it as a whole number, which callers
     * parse with parseInt; null when the ad has no rating.
     */
    public static String bindRating(RatingBar ratingBar, int numStars, AffiliateAd ad) {
        ratingBar.setNumStars(numStars);
        if (ad.getProductRating() == null) {
            return null;
        }
        float rating = Float.parseFloat(ad.getProductRating());
        ratingBar.setRating(rating);
        return String.valueOf((int) rating);
    }

    /** Points the caller's ACTION_VIEW intent at the ad's affiliate link. */
    public static void attachAffiliateLink(AffiliateAd ad, Intent intent) {
        intent.setData(Uri.parse(ad.getAffiliateLink()));
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /** The user's list of one category in the Realtime Database: {@code <uid>/<node>/<category>}. */
    public static DatabaseReference favoriteReference(String uid, String node, String category) {
        return FirebaseDatabase.getInstance().getReference().child(uid).child(node).child(category);
    }
}
