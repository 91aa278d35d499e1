/*
 * Shrinks pager pages vertically the farther they sit from the centre, so the centred page keeps
 * its full height.
 */
package app.privetia.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvoto.privetia.activity.MainActivity;

public class MainPagerTransformer implements ViewPager2.PageTransformer {
    public final MainActivity activity;

    public MainPagerTransformer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        final float temp = 1 - Math.abs(position);

        // Position 0 gives a scale of 1.0, ±0.5 gives 0.925 and ±1 gives 0.85.
        page.setScaleY(0.85f + (temp * 0.15f));
    }
}
