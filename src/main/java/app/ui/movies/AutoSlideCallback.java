/*
 * On each page selection it cancels the fragment's pending slide task and posts it again to run
 * 2000 ms later. The timer therefore restarts after every page change, whether the user or code
 * made the change.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps the movie detail ad pager sliding on its own.
 */
public class AutoSlideCallback extends ViewPager2.OnPageChangeCallback {

    public final MovieDetailFragment fragment;

    public AutoSlideCallback(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.handler.removeCallbacks(this.fragment.slideRunnable);
        // Removing the task before posting keeps at most one slide task pending.
        this.fragment.handler.postDelayed(this.fragment.slideRunnable, 2000);
    }
}
