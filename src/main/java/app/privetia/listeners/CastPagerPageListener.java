/*
 * Restarts the cast detail auto-slide on each page selection, so the next automatic advance comes
 * 2000 ms after the latest change.
 */
package app.privetia.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvoto.privetia.activity.CastDetailActivity;

public class CastPagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final CastDetailActivity activity;

    public CastPagerPageListener(CastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // restart the auto-slide timer
        activity.handler.removeCallbacks(activity.slideRunnable);
        // Removing the pending runnable first keeps only one queued; otherwise each page change
        // would add another and slides would advance faster.
        activity.handler.postDelayed(activity.slideRunnable, 2000L);
    }
}
