/*
 * Whenever a page is selected, restarts the two-second wait on delayHandler before
 * activity.adsPager3Runnable runs.
 */
package app.privetia.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvoto.privetia.activity.MainActivity;

public class TrendingPagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public TrendingPagerPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Removing the pending run before posting stops quick page changes from queueing several
        // runs.
        activity.delayHandler.removeCallbacks(activity.adsPager3Runnable);
        activity.delayHandler.postDelayed(activity.adsPager3Runnable, 2000);
    }
}
