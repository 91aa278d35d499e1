package app.ui.movies;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps no reference to its argument. A failed ad load only reaches the AdListener superclass.
 */
public class AdLoadErrorListener extends AdListener {
    public AdLoadErrorListener(MoreUpcomingFragment moreUpcomingMoviesFragment) {
    }

    /**
     * Gets called when an ad request failed.
     *
     * @param i the error code.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }
}
