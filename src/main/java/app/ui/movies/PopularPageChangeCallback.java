/*
 * Ad-pager callback for MorePopularMoviesFragment; the timing lives in the owner's handler and
 * slideRunnable, not here.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

public class PopularPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MorePopularMoviesFragment owner;

    // Restarts the auto-slide delay whenever the page changes.
    @Override
    public void onPageSelected(int position) {
        // The pending slide is dropped before reposting, so a manual swipe resets the 2000 ms
        // countdown.
        owner.handler.removeCallbacks(owner.slideRunnable);
        owner.handler.postDelayed(owner.slideRunnable, 2000);
    }

    public PopularPageChangeCallback(MorePopularMoviesFragment owner) {
        this.owner = owner;
    }
}
