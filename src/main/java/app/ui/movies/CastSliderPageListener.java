/*
 * Keeps the CastFragment ad slider moving. Each page selection cancels the pending slide and posts
 * a new one 2000 ms later, so at most one stays queued.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

public class CastSliderPageListener extends ViewPager2.OnPageChangeCallback {
    public final CastFragment fragment;

    public CastSliderPageListener(CastFragment castFragment) {
        fragment = castFragment;
    }

    @Override
    public void onPageSelected(int position) {
        // restart the auto-slide delay

        fragment.handler.removeCallbacks(fragment.slideRunnable);
        fragment.handler.postDelayed(fragment.slideRunnable, 2000);

    }
}
