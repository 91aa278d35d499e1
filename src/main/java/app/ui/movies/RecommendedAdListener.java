/*
 * Ad listener taking a MorePopularMoviesFragment; its failure callback only defers to AdListener.
 */
package app.ui.movies;

import com.google.android.gms.ads.AdListener;

public class RecommendedAdListener extends AdListener {
    public RecommendedAdListener(MorePopularMoviesFragment fragment) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }
}
