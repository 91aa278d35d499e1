/*
 * Keeps the season watch-list ad slider moving. Each page change cancels the fragment's pending
 * slideRunnable and reposts it 2000 ms later, so each swipe pushes the next slide back.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

public class WatchListSliderPageListener extends ViewPager2.OnPageChangeCallback {
    public final WatchListTvSeasonFragment fragment;

    public WatchListSliderPageListener(WatchListTvSeasonFragment watchListTvSeasonFragment) {
        this.fragment = watchListTvSeasonFragment;
    }

    @Override
    public void onPageSelected(int position) {
        // restart the auto-slide delay

        fragment.handler.removeCallbacks(fragment.slideRunnable);
        fragment.handler.postDelayed(fragment.slideRunnable, 2000);

    }
}
