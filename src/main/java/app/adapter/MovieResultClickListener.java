/*
 * Handles a tap on a recommended movie card: it may show an interstitial ad, then opens
 * MovieDetailActivity. The extras carry the id, poster and backdrop paths, both titles, the rating
 * and media type "movie". The screen is started for a result, so the adapter's activity gets the
 * outcome in onActivityResult.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MovieDetailActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class MovieResultClickListener implements View.OnClickListener {
    public final RecommendedMovieAdapter adapter;
    public final String posterPath;
    public final String movieId;
    public final String backdropPath;
    public final String movieTitle;
    public final String originalTitle;
    public final String voteAverage;

    public MovieResultClickListener(RecommendedMovieAdapter adapter, String movieId, String posterPath, String backdropPath, String movieTitle, String originalTitle, String voteAverage) {
        this.adapter = adapter;
        this.movieId = movieId;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.movieTitle = movieTitle;
        this.originalTitle = originalTitle;
        this.voteAverage = voteAverage;
    }

    @Override
    public void onClick(View v) {
        // The ad is requested only when IdGenerator.nextId() is divisible by four; the detail
        // screen opens regardless.
        if (IdGenerator.nextId() % 4 == 0) InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
        Intent intent = new Intent(adapter.activity, MovieDetailActivity.class);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("poster_path", posterPath);
        intent.putExtra("backdrop_path", backdropPath);
        intent.putExtra("movie_title", movieTitle);
        intent.putExtra("original_title", originalTitle);
        intent.putExtra("vote_average", voteAverage);
        intent.putExtra("mediaType", "movie");
        // Request code 999 is what the adapter's activity must match to handle the returning
        // result.
        adapter.activity.startActivityForResult(intent, 999);
    }
}
