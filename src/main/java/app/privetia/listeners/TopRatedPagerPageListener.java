/*
 * Each time a page is selected, re-posts activity.adsPager5Runnable on delayHandler to run two
 * seconds later.
 */
package app.privetia.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvoto.privetia.activity.MainActivity;

public class TopRatedPagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public TopRatedPagerPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The earlier post is dropped first, so fast swipes leave only the newest delay pending
        // from here.
        activity.delayHandler.removeCallbacks(activity.adsPager5Runnable);
        activity.delayHandler.postDelayed(activity.adsPager5Runnable, 2000);
    }
}
