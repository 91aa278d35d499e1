/*
 * Toggles a TV show's watchlist state from a RecommendedListAdapter row. AddWatchListTvShowDB
 * decides whether the show is added or removed. Each branch updates the local store and the
 * holder's icon, and acts on the "Favorite"/"TV Series" remote reference when the adapter's user
 * is not null. A toast built in the chosen branch is shown at the end.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.db.MovieTvDB;
import com.google.firebase.auth.internal.zzp;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;
import app.ads.AdHelper;

public class TvWatchlistClickListener implements View.OnClickListener {

  public final RecommendedListAdapter adapter;
  public final String movieId;
  public final String posterPath;
  public final String backdropPath;
  public final String title;
  public final String originalTitle;
  public final String voteAverage;
  public final RecommendedListAdapter.RecommendedHolder holder;

  /**
   * Parameter order puts originalTitle before title, matching the adapter's call.
   */
  public TvWatchlistClickListener(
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
    // The interstitial runs only when the generated id is a multiple of 4; the toggle proceeds
    // either way.
    if (id % 4 == 0) {
      InterstitialAdHelper.showAd(false, adapter.context, new AdCallback());
    }

    Toast toast;
    // The branch depends only on the local TV store, so a show already held remotely but absent
    // locally is treated as new.
    if (!AddWatchListTvShowDB.isTvShowWatchListed(movieId)) {
      // Nulls become empty strings for the local store; the remote MovieTvDB keeps the original
      // values.
      AddWatchListTvShowDB.addTvShowData(
              movieId,
              posterPath != null ? posterPath : "",
              backdropPath != null ? backdropPath : "",
              originalTitle != null ? originalTitle : "",
              title != null ? title : "",
              voteAverage != null ? voteAverage : "");

      holder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);

      if (adapter.user != null) {
        // The remote node is "TV Series", not "Movie", which keeps show entries apart from movies
        // under the same user.
        adapter.dbRef =
                AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "TV Series").a(movieId);
        MovieTvDB movieTvDB =
                new MovieTvDB(movieId, posterPath, backdropPath, originalTitle, title, voteAverage);
        adapter.dbRef.a(movieTvDB);
      }

      toast = e.a.a.e_2.c(adapter.context, "Marked as watchlist", Toast.LENGTH_SHORT, true);
    } else {
      AddWatchListTvShowDB.deleteTvShowData(movieId);
      holder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);

      if (adapter.user != null) {
        AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "TV Series").a(movieId).b();
      }

      toast = e.a.a.e_2.b(adapter.context, "Removed from watchlist", Toast.LENGTH_SHORT, true);
    }

    // Every path assigns the toast before it is shown.
    toast.show();
  }
}
