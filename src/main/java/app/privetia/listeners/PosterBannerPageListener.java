/*
 * Restarts a two-second countdown on delayHandler for activity.adsPager2Runnable whenever a page
 * is selected.
 */
package app.privetia.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvoto.privetia.activity.MainActivity;

public class PosterBannerPageListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public PosterBannerPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Cancelling the queued run first keeps repeated selections from lining up several delayed
        // runs.
        activity.delayHandler.removeCallbacks(activity.adsPager2Runnable);
        activity.delayHandler.postDelayed(activity.adsPager2Runnable, 2000);
    }
}
