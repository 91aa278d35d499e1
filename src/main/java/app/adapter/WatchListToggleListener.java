/*
 * Toggles a movie's watchlist entry on tap, with AddWatchListMovieDb deciding the direction.
 * Adding stores the movie locally and, for a signed-in user, writes a MovieTvDB record under the
 * Favorite/Movie reference. Removing deletes both the local and the remote entry. Each branch
 * swaps the row's icon and builds a Toast shown at the end, reading currentUser from
 * RecommendedMovieAdapter and storing the add reference in its favoritesRef.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.MovieTvDB;
import com.google.firebase.auth.internal.zzp;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;
import app.ads.AdHelper;
import e.a.a.e_2;

public class WatchListToggleListener implements View.OnClickListener {
    public final RecommendedMovieAdapter adapter;
    public final String posterPath;
    public final String movieId;
    public final String backdropPath;
    public final String originalTitle;
    public final String movieTitle;
    public final String voteAverage;
    /**
     * This holder is captured at bind time, and the icon is changed on it directly without
     * notifying the adapter.
     */
    public final RecommendedMovieAdapter.RecommendedMovieViewHolder holder;

    public WatchListToggleListener(RecommendedMovieAdapter adapter, String movieId, String posterPath, String backdropPath, String originalTitle, String movieTitle, String voteAverage, RecommendedMovieAdapter.RecommendedMovieViewHolder holder) {
        this.adapter = adapter;
        this.movieId = movieId;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.originalTitle = originalTitle;
        this.movieTitle = movieTitle;
        this.voteAverage = voteAverage;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (IdGenerator.nextId() % 4 == 0) InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
        Toast toast;
        // The local store, not the icon, decides whether this tap adds or removes.
        if (!AddWatchListMovieDb.isMovieWatchListed(movieId)) {
            String id = movieId;
            // Nulls become empty strings for the local store only; the MovieTvDB record below
            // receives the raw, possibly null, values.
            String poster = posterPath == null ? "" : posterPath;
            String backdrop = backdropPath == null ? "" : backdropPath;
            String actualTitle = originalTitle == null ? "" : originalTitle;
            String title = movieTitle == null ? "" : movieTitle;
            String rating = voteAverage == null ? "" : voteAverage;
            AddWatchListMovieDb.addMovieData(id, poster, backdrop, actualTitle, title, rating);

            holder.watchListIcon.setImageResource(R.drawable.ic_watch_listed);

            // With no user captured at adapter construction, remote sync is skipped and the change
            // stays local.
            if (adapter.currentUser != null) {
                // The new reference replaces whatever favoritesRef held before.
                adapter.favoritesRef = AdHelper
                        .favoriteReference(((zzp) adapter.currentUser).d.c, "Favorite", "Movie")
                        .a(movieId);

                MovieTvDB movieData = new MovieTvDB(
                        movieId,
                        posterPath,
                        backdropPath,
                        originalTitle,
                        movieTitle,
                        voteAverage
                );
                adapter.favoritesRef.a(movieData);
            }

            // The helper returns the Toast that is shown after the branches; only the message text
            // differs between add and remove.
            toast = e_2.c(
                    adapter.activity,
                    "Marked as watchlist",
                    Toast.LENGTH_SHORT,
                    true
            );
        } else {
            AddWatchListMovieDb.deleteMovieData(movieId);
            holder.watchListIcon.setImageResource(R.drawable.ic_favorites);

            // Removal builds the same Favorite/Movie reference from the user and movie id but does
            // not keep it on the adapter.
            if (adapter.currentUser != null) {
                AdHelper
                        .favoriteReference(((zzp) adapter.currentUser).d.c, "Favorite", "Movie")
                        .a(movieId)
                        .b();
            }

            toast = e_2.b(
                    adapter.activity,
                    "Removed from watchlist",
                    Toast.LENGTH_SHORT,
                    true
            );
        }
        // One show call serves both branches, since each of them assigns toast.
        toast.show();
    }
}
