/*
 * Restarts the fragment's slide timer each time a pager page is selected.
 */
package app.ui.movies;

import androidx.viewpager2.widget.ViewPager2;

public class AutoSlideResetListener extends ViewPager2.OnPageChangeCallback {

    public final PopularTvShowsFragment slider;

    public AutoSlideResetListener(PopularTvShowsFragment slider) {
        this.slider = slider;
    }

    @Override
    public void onPageSelected(int position) {
        // Removing the pending run first keeps only one slide queued. Each selection then waits a
        // full 2000 ms before the next slide.
        slider.handler.removeCallbacks(slider.slideRunnable);
        slider.handler.postDelayed(slider.slideRunnable, 2000);
    }
}
