package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Slider page listener for WatchListFragment. Each callback pushes the next auto-slide back to two
 * seconds later.
 */
public class HomeAutoScrollListener extends ViewPager2.OnPageChangeCallback {
    public final WatchListFragment owner;
    public HomeAutoScrollListener(WatchListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // Removing the pending task first keeps at most one queued; otherwise every callback would
        // add another.
        owner.handler.removeCallbacks(owner.autoSlideRunnable);
        // Set a new delay for the autoSlideRunnable task
        owner.handler.postDelayed(owner.autoSlideRunnable, 2000); // delay for 2 seconds
    }
}
