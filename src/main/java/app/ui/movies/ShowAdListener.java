/*
 * Native ad listener whose load failure only runs the base AdListener behaviour; it holds no
 * state.
 */
package app.ui.movies;

import com.google.android.gms.ads.AdListener;

public class ShowAdListener extends AdListener {

    public ShowAdListener(TrendingMovieFragment fragment) {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

}
