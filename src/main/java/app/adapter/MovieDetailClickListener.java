/*
 * Opens MovieDetailActivity for a movie row tapped in CastListAdapter. It passes the row's id,
 * images, titles and rating as extras, using the adapter's activity both to start the screen and
 * to show an occasional interstitial ad.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MovieDetailActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class MovieDetailClickListener implements View.OnClickListener {

  public final CastListAdapter adapter;
  public final String movieId;
  public final String posterPath;
  public final String backdropPath;
  public final String title;
  public final String originalTitle;
  public final String voteAverage;

  public MovieDetailClickListener(
          CastListAdapter adapter,
          String movieId,
          String posterPath,
          String backdropPath,
          String title,
          String originalTitle,
          String voteAverage) {
    this.adapter = adapter;
    this.movieId = movieId;
    this.posterPath = posterPath;
    this.backdropPath = backdropPath;
    this.title = title;
    this.originalTitle = originalTitle;
    this.voteAverage = voteAverage;
  }

  @Override
  public void onClick(View view) {
    int id = IdGenerator.nextId();
    // The ad appears only when the generated id is a multiple of 4; the screen opens either way.
    if (id % 4 == 0) {
      InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
    }

    Intent intent = new Intent(adapter.activity, MovieDetailActivity.class);
    intent.putExtra("movie_id", movieId);
    intent.putExtra("poster_path", posterPath);
    intent.putExtra("backdrop_path", backdropPath);
    intent.putExtra("movie_title", title);
    intent.putExtra("original_title", originalTitle);
    intent.putExtra("vote_average", voteAverage);
    // Rows from CastListAdapter are always movies, so the type is fixed instead of being read from
    // the adapter.
    intent.putExtra("mediaType", "movie");

    adapter.activity.startActivity(intent);
  }
}
