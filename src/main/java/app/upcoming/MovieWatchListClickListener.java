/*
 * Toggles a movie in the watchlist kept by AddWatchListMovieDb when its row's watch-later button
 * is tapped. A tap may first request an interstitial ad. It then reads the stored state, adds or
 * deletes the movie, retints the button on the holder it was bound with, and shows a toast. The
 * tint colours match those MovieListAdapter picks when binding, so a row looks the same whether it
 * was just toggled or freshly bound.
 */
package app.upcoming;

import androidx.core.graphics.drawable.DrawableCompat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import androidx.core.content.ContextCompat;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListMovieDb;

import e.a.a.e_2;

public class MovieWatchListClickListener implements View.OnClickListener {

    /**
     * Arguments come in the order originalTitle then movieTitle. Swapping them at the call site
     * would put each title into the other's field.
     */
    public MovieWatchListClickListener(MovieListAdapter movieListAdapter, String movieId, String posterPath, String backdropPath, String originalTitle, String movieTitle, String voteAverage, MovieListAdapter.MovieViewHolder viewHolder) {
        this.movieId = movieId;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.movieTitle = movieTitle;
        this.originalTitle = originalTitle;
        this.voteAverage = voteAverage;
        this.viewHolder = viewHolder;
        this.adapter = movieListAdapter;
    }

    public final MovieListAdapter adapter;
    public final String movieId;
    public final String posterPath;
    public final String backdropPath;
    public final String movieTitle;
    public final String originalTitle;
    public final String voteAverage;
    public final MovieListAdapter.MovieViewHolder viewHolder;


    @Override
    public void onClick(View v) {
        if (IdGenerator.nextId() % 4 == 0) {
            InterstitialAdHelper.showAd( false , adapter.activity, new AdCallback());
        }
        Toast toast;
        // The state is read from storage on each tap rather than cached, so repeated taps
        // alternate between adding and removing.
        if (!AddWatchListMovieDb.isMovieWatchListed(movieId)){
            // Null fields are stored as empty strings, so a movie with no poster is saved with
            // posterPath "" rather than null.
            AddWatchListMovieDb.addMovieData(movieId, posterPath == null ? "" : posterPath, backdropPath == null ? "" : backdropPath, originalTitle == null ? "" : originalTitle, movieTitle == null ? "" : movieTitle, voteAverage == null ? "" : voteAverage);
            Drawable unwrapped = DrawableCompat.wrap(viewHolder.watchLaterButton.getDrawable());
            // The dark tint marks a stored movie, the same colour the adapter uses when it binds a
            // watchlisted row.
            DrawableCompat.setTint(unwrapped, ContextCompat.getColor(adapter.activity , R.color.overlay_dark_20));
            viewHolder.watchLaterButton.setImageDrawable(unwrapped);
            toast = e_2.c(adapter.activity, "Marked as watchlist", Toast.LENGTH_LONG, true);
        }else {
            AddWatchListMovieDb.deleteMovieData(movieId);
            Drawable unwrapped = DrawableCompat.wrap(viewHolder.watchLaterButton.getDrawable());
            // White restores the unstored look that the adapter gives rows not found in the
            // watchlist.
            DrawableCompat.setTint(unwrapped, ContextCompat.getColor(adapter.activity , android.R.color.white));
            viewHolder.watchLaterButton.setImageDrawable(unwrapped);
            toast = e_2.b(adapter.activity, "Removed from watchlist", Toast.LENGTH_LONG, true);
        }
        // The toast is shown for either branch, after the stored state and the tint have both
        // changed.
        toast.show();
    }
}
