/*
 * Toggles a movie's watchlist state from a RecommendedListAdapter row. Whether AddWatchListMovieDb
 * already holds the movie id picks add or remove. Each branch updates the local store and the
 * row's icon, and acts on the "Favorite"/"Movie" remote reference when the adapter's user is not
 * null. A short toast then reports the outcome.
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

public class MovieWatchlistClickListener implements View.OnClickListener {

  public final RecommendedListAdapter adapter;
  public final String movieId;
  public final String posterPath;
  public final String backdropPath;
  public final String title;
  public final String originalTitle;
  public final String voteAverage;
  public final RecommendedListAdapter.RecommendedHolder holder;

  /**
   * originalTitle precedes title here, matching the order in which RecommendedListAdapter passes
   * them.
   */
  public MovieWatchlistClickListener(
          RecommendedListAdapter adapter,
          String movieId,
          String posterPath,
          String backdropPath,
          String originalTitle,
          String title,
          String voteAverage,
          RecommendedListAdapter.RecommendedHolder holder) {
    this.adapter = adapter;
    this.movieId = movieId;
    this.posterPath = posterPath;
    this.backdropPath = backdropPath;
    this.title = title;
    this.originalTitle = originalTitle;
    this.voteAverage = voteAverage;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    int id = IdGenerator.nextId();
    // The interstitial is shown only when the generated id is a multiple of 4.
    if (id % 4 == 0) {
      InterstitialAdHelper.showAd(false, adapter.context, new AdCallback());
    }

    Toast toast;
    // The local store alone decides the branch; remote state is not read.
    if (!AddWatchListMovieDb.isMovieWatchListed(movieId)) {
      // Each null field is stored as an empty string locally, while the remote MovieTvDB is built
      // from the unmodified values.
      AddWatchListMovieDb.addMovieData(
              movieId,
              posterPath != null ? posterPath : "",
              backdropPath != null ? backdropPath : "",
              originalTitle != null ? originalTitle : "",
              title != null ? title : "",
              voteAverage != null ? voteAverage : "");

      holder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);

      if (adapter.user != null) {
        // Assigning to the adapter's dbRef leaves it pointing at the last movie added from any row
        // of that adapter.
        adapter.dbRef =
                AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "Movie").a(movieId);
        MovieTvDB movieTvDB =
                new MovieTvDB(movieId, posterPath, backdropPath, originalTitle, title, voteAverage);
        adapter.dbRef.a(movieTvDB);
      }

      toast = e.a.a.e_2.c(adapter.context, "Marked as watchlist", Toast.LENGTH_SHORT, true);
    } else {
      AddWatchListMovieDb.deleteMovieData(movieId);
      holder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);

      if (adapter.user != null) {
        AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "Movie").a(movieId).b();
      }

      toast = e.a.a.e_2.b(adapter.context, "Removed from watchlist", Toast.LENGTH_SHORT, true);
    }

    // Both branches assign the toast, so it is always set when shown.
    toast.show();
  }
}
