/*
 * Keeps the trending ad slider moving. Each page selection cancels the pending autoScrollRunnable
 * and posts it again 2000 ms later, so at most one run stays queued.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

public class ShowSliderPageListener extends ViewPager2.OnPageChangeCallback {
    public final TrendingMovieFragment fragment;

    public ShowSliderPageListener(TrendingMovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // restart the auto-slide delay

        fragment.handler.removeCallbacks(fragment.autoScrollRunnable);
        fragment.handler.postDelayed(fragment.autoScrollRunnable, 2000);

    }
}
