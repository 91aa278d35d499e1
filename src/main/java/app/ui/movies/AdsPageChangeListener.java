/*
 * Restarts the ad slider's timer on every page selection: any pending slideRunnable on the
 * fragment's handler is removed, then posted again to run 2000 ms later.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

public class AdsPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RecommendedFragment fragment;

    public AdsPageChangeListener(RecommendedFragment recommendedFragment) {
        this.fragment = recommendedFragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.handler.removeCallbacks(fragment.slideRunnable);
        fragment.handler.postDelayed(fragment.slideRunnable, 2000);
    }
}
