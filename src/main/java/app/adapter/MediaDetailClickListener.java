/*
 * Opens MovieDetailActivity for an item tapped in a RecommendedListAdapter list. The item's id,
 * poster, backdrop, titles and rating become intent extras, and the adapter's mediaType is added
 * as well. An interstitial ad may come first, shown with the adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MovieDetailActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class MediaDetailClickListener implements View.OnClickListener {

  public final RecommendedListAdapter adapter;
  public final String movieId;
  public final String posterPath;
  public final String backdropPath;
  public final String title;
  public final String originalTitle;
  public final String voteAverage;

  public MediaDetailClickListener(
          RecommendedListAdapter adapter,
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
    // The ad is shown only when the id from IdGenerator.nextId() is a multiple of 4.
    if (id % 4 == 0) {
      InterstitialAdHelper.showAd(false, adapter.context, new AdCallback());
    }

    Intent intent = new Intent(adapter.context, MovieDetailActivity.class);
    intent.putExtra("movie_id", movieId);
    intent.putExtra("poster_path", posterPath);
    intent.putExtra("backdrop_path", backdropPath);
    intent.putExtra("movie_title", title);
    intent.putExtra("original_title", originalTitle);
    intent.putExtra("vote_average", voteAverage);
    // The media type comes from the adapter rather than being fixed. For example, a list built
    // with "tvShow" sends "tvShow", so the same detail screen serves both kinds.
    intent.putExtra("mediaType", adapter.mediaType);

    adapter.context.startActivity(intent);
  }
}
