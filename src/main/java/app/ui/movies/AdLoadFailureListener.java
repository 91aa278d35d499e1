/*
 * Ad listener whose failure callback only defers to AdListener; the constructor keeps no reference
 * to the fragment it receives.
 */
package app.ui.movies;

import com.google.android.gms.ads.AdListener;

public class AdLoadFailureListener extends AdListener {

    public AdLoadFailureListener(MoreTopRatedFragment moreTopRatedFragment) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

}
