/*
 * Opens MovieDetailActivity for a movie tapped in the UpcomingMovieAdapter list, passing the id,
 * image paths, titles and rating as extras with mediaType set to "movie". It may first request an
 * interstitial ad. The adapter's activity is used both for the ad and for starting the screen.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import com.ralvoto.privetia.activity.MovieDetailActivity;

public class UpcomingMovieDetailClickListener implements View.OnClickListener {
    public final UpcomingMovieAdapter adapter;
    /**
     * The string form of the id produced in onBindViewHolder.
     */
    public final String movieId;
    public final String posterPath;
    public final String backdropPath;
    public final String movieTitle;
    public final String originalTitle;
    public final String voteAverage;

    public UpcomingMovieDetailClickListener(
            UpcomingMovieAdapter adapter,
            String movieId,
            String posterPath,
            String backdropPath,
            String movieTitle,
            String originalTitle,
            String voteAverage
    ) {
        this.adapter = adapter;
        this.movieId = movieId;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.movieTitle = movieTitle;
        this.originalTitle = originalTitle;
        this.voteAverage = voteAverage;
    }

    @Override
    public void onClick(View view) {
        // Interstitial ad only when the counter is a multiple of four
        if (IdGenerator.nextId() % 4 == 0) {
            // For example, a nextId() of 24 requests an ad and 25 does not.
            InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
        }
        Intent intent = new Intent(adapter.activity, MovieDetailActivity.class);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("poster_path", posterPath);
        // A missing backdrop arrives as a null extra, since the adapter passes it through
        // unchanged.
        intent.putExtra("backdrop_path", backdropPath);
        intent.putExtra("movie_title", movieTitle);
        intent.putExtra("original_title", originalTitle);
        intent.putExtra("vote_average", voteAverage);
        // "movie" sets this apart from the TV show listeners, which send "tvShow" under the same
        // key.
        intent.putExtra("mediaType", "movie");
        adapter.activity.startActivity(intent);
    }
}
