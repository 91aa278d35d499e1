/*
 * Toggles a TV show in the watchlist when the favourite button is tapped. AddWatchListTvShowDB
 * decides the direction: a show not yet listed is stored and the icon tinted overlay_dark_20,
 * while a listed one is deleted and the icon tinted white. With a signed-in user, a call chain on
 * AdHelper.favoriteReference, keyed by the uid, "Favorite" and "TV Series", also runs, and a toast
 * built by e_2 is shown at the end.
 */
package app.privetia.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.activity.MovieDetailActivity;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.db.MovieTvDB;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;
import app.ads.AdHelper;
import e.a.a.e_2;

public class TvWatchListClickListener implements View.OnClickListener {
    public final MovieDetailActivity activity;
    /**
     * showId is both the local database key and the argument passed to a(...) on the favorite
     * reference.
     */
    public final String showId;
    public final String title;

    public TvWatchListClickListener(MovieDetailActivity activity, String showId, String title) {
        this.activity = activity;
        this.showId = showId;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // An interstitial appears when IdGenerator.nextId() is a multiple of 4; the toggle runs
        // either way.
        if(IdGenerator.nextId()%4==0){ InterstitialAdHelper.showAd(false,activity,new AdCallback()); }
        Toast toast;
        if (!AddWatchListTvShowDB.isTvShowWatchListed(showId)) {
            // Null activity fields are stored locally as empty strings; for example, a null
            // posterPath becomes "".
            AddWatchListTvShowDB.addTvShowData(showId, activity.posterPath != null ? activity.posterPath : "",
                    activity.backdropPath != null ? activity.backdropPath : "", activity.originalTitle != null ? activity.originalTitle : "",
                    title != null ? title : "",
                    activity.voteAverage != null ? activity.voteAverage : ""
            );
            // Wrapping with DrawableCompat lets the tint apply on older platform versions too.
            Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(activity.favouriteButton.getDrawable());
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, androidx.core.content.ContextCompat.getColor(activity, R.color.overlay_dark_20));
            activity.favouriteButton.setImageDrawable(drawable);
            if (activity.currentUser != null) {
                activity.userSession = AdHelper.favoriteReference(activity.currentUser.getUid(), "Favorite", "TV Series").a(showId);
                // Unlike the local row, MovieTvDB gets the activity fields as they are, nulls
                // included.
                MovieTvDB movie = new MovieTvDB(showId, activity.posterPath, activity.backdropPath, activity.originalTitle, title, activity.voteAverage);
                activity.userSession.a(movie);
            }
            toast = e_2.c(activity, "Marked as watchlist", Toast.LENGTH_LONG, true);
        } else {
            AddWatchListTvShowDB.deleteTvShowData(showId);
            Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(activity.favouriteButton.getDrawable());
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, androidx.core.content.ContextCompat.getColor(activity, android.R.color.white));
            activity.favouriteButton.setImageDrawable(drawable);
            // With no signed-in user, only the local row changes.
            if (activity.currentUser != null) {
                AdHelper.favoriteReference(activity.currentUser.getUid(), "Favorite", "TV Series").a(showId).b();
            }
            toast = e_2.b(activity, "Removed from watchlist", Toast.LENGTH_LONG, true);
        }
        // Both branches assign toast, so exactly one toast is shown per click.
        toast.show();
    }
}
