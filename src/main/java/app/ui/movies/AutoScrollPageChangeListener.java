/*
 * Restarts the slide timer on each page selection: any pending slide on the fragment's handler is
 * cancelled and a new one is posted 2000 ms later.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

public class AutoScrollPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MoreTopRatedFragment owner;

    public AutoScrollPageChangeListener(MoreTopRatedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        owner.handler.removeCallbacks(owner.slideRunnable);
        owner.handler.postDelayed(owner.slideRunnable, 2000);
    }
}
