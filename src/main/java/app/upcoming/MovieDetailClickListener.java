/*
 * Handles a tap on a movie row by sometimes asking InterstitialAdHelper to show an ad, then
 * opening MovieDetailActivity with the movie's fields as intent extras. MovieListAdapter builds a
 * new instance on each bind with that item's values. The adapter also supplies the activity used
 * for both the ad and the launch.
 */
package app.upcoming;

import android.content.Intent;
import android.view.View;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import com.ralvoto.privetia.activity.MovieDetailActivity;

public class MovieDetailClickListener implements View.OnClickListener {

    public MovieDetailClickListener(MovieListAdapter movieListAdapter, String movieId, String posterPath, String backdropPath, String movieTitle, String originalTitle, String voteAverage) {
        this.movieId = movieId;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.movieTitle = movieTitle;
        this.originalTitle = originalTitle;
        this.voteAverage = voteAverage;
        this.adapter = movieListAdapter;
    }

    public final MovieListAdapter adapter;
    public final String movieId;
    public final String posterPath;
    public final String backdropPath;
    public final String movieTitle;
    public final String originalTitle;
    public final String voteAverage;


    @Override
    public void onClick(View v) {
        // The ad is requested only when the value from IdGenerator.nextId() is divisible by 4. The
        // detail screen opens either way, straight after.
        if (IdGenerator.nextId() % 4 == 0) {
            InterstitialAdHelper.showAd( false , adapter.activity, new AdCallback());
        }
        Intent intent = new Intent(adapter.activity, MovieDetailActivity.class);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("poster_path", posterPath);
        intent.putExtra("backdrop_path", backdropPath);
        intent.putExtra("movie_title", movieTitle);
        intent.putExtra("original_title", originalTitle);
        intent.putExtra("vote_average", voteAverage);
        // The TV show listener opens the same activity with "tvShow", so this marker tells it
        // which kind of item the shared extra keys describe.
        intent.putExtra("mediaType", "movie");
        // Started for a result with request code 911, so the adapter's activity receives the
        // outcome in onActivityResult under that code.
        adapter.activity.startActivityForResult(intent , 911);
    }
}
