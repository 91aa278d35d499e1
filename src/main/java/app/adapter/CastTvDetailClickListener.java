/*
 * Opens MovieDetailActivity for one CastTvAdapter row. On a tap it may first start loading a
 * full-screen ad, then it starts the activity with the values the row held at bind time. The
 * values are passed as given, so a null poster or backdrop becomes a null extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import com.ralvoto.privetia.activity.MovieDetailActivity;

/**
 * Opens the detail screen for a TV show row of CastTvAdapter, passing the row's values as
 * string extras.
 */
public class CastTvDetailClickListener implements View.OnClickListener {
    /**
     * Gives the click access to adapter.activity, which is both the context for the ad and the
     * source of the Intent.
     */
    public final CastTvAdapter adapter;
    public final String movieId;
    public final String posterPath;
    public final String movieTitle;
    public final String backdropPath;
    public final String originalTitle;
    public final String voteAverage;

    public CastTvDetailClickListener(CastTvAdapter movieAdapter, String movieId, String posterPath, String movieTitle, String backdropPath, String originalTitle, String voteAverage) {
        adapter = movieAdapter;
        this.movieId = movieId;
        this.posterPath = posterPath;
        this.movieTitle = movieTitle;
        this.backdropPath = backdropPath;
        this.originalTitle = originalTitle;
        this.voteAverage = voteAverage;
    }

    @Override
    public void onClick(View view) {
        // Show an ad only when the generated id is a multiple of 4
        if (IdGenerator.nextId() % 4 == 0)
            InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
        // The receiving activity looks these extras up by key, so a renamed key must be renamed
        // there as well.
        Intent intent = new Intent(adapter.activity, MovieDetailActivity.class);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("poster_path", posterPath);
        intent.putExtra("movie_title", movieTitle);
        intent.putExtra("backdrop_path", backdropPath);
        intent.putExtra("original_title", originalTitle);
        intent.putExtra("vote_average", voteAverage);
        // The rows are CastTV entries, so the media type is fixed to tvShow rather than taken from
        // the row.
        intent.putExtra("mediaType", "tvShow");
        // startActivity runs as soon as showAd returns. showAd only begins the load, and the ad
        // appears later, once its load has finished.
        adapter.activity.startActivity(intent);
    }
}
