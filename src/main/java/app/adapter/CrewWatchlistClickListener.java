/*
 * Toggles a movie's watchlist state from a CastListAdapter row. The local AddWatchListMovieDb
 * entry decides the branch. An add stores the movie locally, marks the icon and, when the
 * adapter's user is not null, writes a MovieTvDB record under the "Favorite"/"Movie" reference
 * keyed by movie id. A removal deletes the local entry, resets the icon and, for a non-null user,
 * acts on the same remote reference. A toast built in either branch is shown last.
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

public class CrewWatchlistClickListener implements View.OnClickListener {

  public final CastListAdapter adapter;
  public final String movieId;
  public final String posterPath;
  public final String backdropPath;
  public final String title;
  public final String originalTitle;
  public final String voteAverage;
  public final CastListAdapter.CastHolder holder;

  /**
   * Parameters take originalTitle before title, matching the order the adapter passes them.
   */
  public CrewWatchlistClickListener(
          CastListAdapter adapter,
          String movieId,
          String posterPath,
          String backdropPath,
          String originalTitle,
          String title,
          String voteAverage,
          CastListAdapter.CastHolder holder) {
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
    // The interstitial runs only when the generated id is a multiple of 4; the toggle below
    // happens regardless.
    if (id % 4 == 0) {
      InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
    }

    Toast toast;
    // Only the local store is checked, so the remote reference is written on add and touched on
    // delete whatever it already holds.
    if (!AddWatchListMovieDb.isMovieWatchListed(movieId)) {
      // Null fields become empty strings for the local store, while the remote MovieTvDB below
      // gets the raw values, nulls included.
      AddWatchListMovieDb.addMovieData(
              movieId,
              posterPath != null ? posterPath : "",
              backdropPath != null ? backdropPath : "",
              originalTitle != null ? originalTitle : "",
              title != null ? title : "",
              voteAverage != null ? voteAverage : "");

      holder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);

      if (adapter.user != null) {
        // The reference is kept on the adapter, so the field holds the most recently added movie's
        // reference.
        adapter.dbRef =
                AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "Movie").a(movieId);
        MovieTvDB movieTvDB =
                new MovieTvDB(movieId, posterPath, backdropPath, originalTitle, title, voteAverage);
        adapter.dbRef.a(movieTvDB);
      }

      toast = e.a.a.e_2.c(adapter.activity, "Marked as watchlist", Toast.LENGTH_SHORT, true);
    } else {
      AddWatchListMovieDb.deleteMovieData(movieId);
      holder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);

      if (adapter.user != null) {
        AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "Movie").a(movieId).b();
      }

      toast = e.a.a.e_2.b(adapter.activity, "Removed from watchlist", Toast.LENGTH_SHORT, true);
    }

    // Exactly one toast is assigned on each path, so show() always has a value.
    toast.show();
  }
}
