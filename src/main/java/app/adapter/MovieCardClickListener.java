/*
 * Handles a tap on a movie slider page: it may show an interstitial ad, then opens
 * MovieDetailActivity with the movie id, poster path and title. The media type is tagged as
 * "movie". The adapter's activity is used both for the ad and to start the screen.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MovieDetailActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class MovieCardClickListener implements View.OnClickListener {
    public final MovieListAdapter adapter;
    public final String posterPath;
    public final String movieId;
    public final String title;

    public MovieCardClickListener(MovieListAdapter adapter, String movieId, String posterPath, String title) {
        this.adapter = adapter;
        this.movieId = movieId;
        this.posterPath = posterPath;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // The ad appears only when IdGenerator.nextId() is a multiple of four; the detail screen
        // opens in every case.
        if (IdGenerator.nextId() % 4 == 0) InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
        Intent intent = new Intent(adapter.activity, MovieDetailActivity.class);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("poster_path", posterPath);
        intent.putExtra("movie_title", title);
        // TvShowResultClickListener sends "tvShow" to the same detail activity, so this value
        // tells the two kinds apart there.
        intent.putExtra("mediaType", "movie");
        adapter.activity.startActivity(intent);
    }
}
