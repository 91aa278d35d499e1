/*
 * Page callback for the show detail ad pager. Each selected page cancels the pending auto slide
 * and reposts it, so the next slide comes two seconds after the latest selection.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

public class TvShowAutoScrollListener extends ViewPager2.OnPageChangeCallback {

    public final TvShowDetailFragment fragment;

    public TvShowAutoScrollListener(TvShowDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.handler.removeCallbacks(this.fragment.autoSlideRunnable);
        this.fragment.handler.postDelayed(this.fragment.autoSlideRunnable, 2000);
    }
}
