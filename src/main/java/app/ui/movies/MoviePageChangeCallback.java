/*
 * Ad-pager callback for MoreUpcomingFragment; it drives the auto-slide only through the owner's
 * handler and slideRunnable fields.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

public class MoviePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MoreUpcomingFragment owner;

    // Restarts the auto-slide delay whenever the page changes.
    @Override
    public void onPageSelected(int position) {
        // Without this removal, each selection would add another pending slide to the same
        // handler.
        owner.handler.removeCallbacks(owner.slideRunnable);
        owner.handler.postDelayed(owner.slideRunnable, 2000);
    }

    public MoviePageChangeCallback(MoreUpcomingFragment owner) {
        this.owner = owner;
    }
}
