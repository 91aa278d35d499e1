/*
 * Ad-pager callback for WatchListTvShowFragment; it keeps no timer itself and works only through
 * the fragment's handler and slideRunnable.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

public class AdPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final WatchListTvShowFragment fragment;

    // Restarts the auto-slide delay whenever the page changes.
    @Override
    public void onPageSelected(int position) {
        // Clearing first makes a swipe restart the 2000 ms wait rather than queue a second pending
        // slide.
        fragment.handler.removeCallbacks(fragment.slideRunnable);
        fragment.handler.postDelayed(fragment.slideRunnable, 2000);
    }

    public AdPageChangeCallback(WatchListTvShowFragment fragment) {
        this.fragment = fragment;
    }
}
