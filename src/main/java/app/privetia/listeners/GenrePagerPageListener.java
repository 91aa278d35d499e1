/*
 * Restarts a two-second delay on activity.verticalSliderRunnable through mainHandler each time the
 * pager selects a new page.
 */
package app.privetia.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvoto.privetia.activity.MainActivity;

public class GenrePagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;


    public GenrePagerPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Removing the earlier post first means quick page changes do not stack several delayed
        // runs.
        activity.mainHandler.removeCallbacks(activity.verticalSliderRunnable);
        activity.mainHandler.postDelayed(activity.verticalSliderRunnable,2000);
    }
}
