/*
 * On every page selection, schedules activity.adsPager4Runnable on delayHandler two seconds out,
 * replacing any earlier schedule from here.
 */
package app.privetia.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvoto.privetia.activity.MainActivity;

public class UpcomingPagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public UpcomingPagerPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Without this removal, each selection would add another delayed run on top of those
        // already waiting.
        activity.delayHandler.removeCallbacks(activity.adsPager4Runnable);
        activity.delayHandler.postDelayed(activity.adsPager4Runnable, 2000);
    }
}
