/*
 * Page-change callback that restarts SimilarFragment's slide timer.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps SimilarFragment's ad pager sliding on its own.
 */
public class SimilarAutoScrollListener extends ViewPager2.OnPageChangeCallback {

    public final SimilarFragment owner;

    public SimilarAutoScrollListener(SimilarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // Removing the pending run first keeps a single timer, so any page change waits a fresh
        // 2000 ms before the next move.
        owner.handler.removeCallbacks(owner.slideRunnable);
        owner.handler.postDelayed(owner.slideRunnable, 2000);
    }
}
