package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Slider page listener for WatchListPersonFragment. Each callback pushes the next auto-scroll back
 * to two seconds later.
 */
public class WatchListAutoScrollListener extends ViewPager2.OnPageChangeCallback {
    public final WatchListPersonFragment owner;
    public WatchListAutoScrollListener(WatchListPersonFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // Removing the pending task first keeps at most one queued; otherwise every callback would
        // add another.
        owner.handler.removeCallbacks(owner.autoScrollRunnable);
        // Set a new delay for the autoScrollRunnable task
        owner.handler.postDelayed(owner.autoScrollRunnable, 2000); // delay for 2 seconds
    }
}
