/*
 * Handles a tap on a TV show row the same way the movie listener does. It may request an
 * interstitial ad, then opens MovieDetailActivity with the show's fields under the movie extra
 * keys and a mediaType of "tvShow".
 */
package app.upcoming;

import android.content.Intent;
import android.view.View;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import com.ralvoto.privetia.activity.MovieDetailActivity;

public class TvShowDetailClickListener implements View.OnClickListener {

    public TvShowDetailClickListener(TvShowListAdapter tvShowListAdapter, String movieId, String posterPath, String backdropPath, String showName, String originalName, String voteAverage) {
        this.movieId = movieId;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.showName = showName;
        this.originalName = originalName;
        this.voteAverage = voteAverage;
        this.adapter = tvShowListAdapter;
    }

    public final TvShowListAdapter adapter;
    public final String movieId;
    public final String posterPath;
    public final String backdropPath;
    public final String showName;
    public final String originalName;
    public final String voteAverage;


    @Override
    public void onClick(View v) {
        // The ad is requested only when IdGenerator.nextId() yields a multiple of 4. The detail
        // screen opens regardless.
        if (IdGenerator.nextId() % 4 == 0) {
            InterstitialAdHelper.showAd( false , adapter.activity, new AdCallback());
        }
        Intent intent = new Intent(adapter.activity, MovieDetailActivity.class);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("poster_path", posterPath);
        intent.putExtra("backdrop_path", backdropPath);
        // Show names reuse the movie_title and original_title keys, so the detail screen reads
        // both media types through the same extras.
        intent.putExtra("movie_title", showName);
        intent.putExtra("original_title", originalName);
        intent.putExtra("vote_average", voteAverage);
        intent.putExtra("mediaType", "tvShow");
        // Unlike the movie listener, this launch asks for no result back, so the adapter's
        // activity gets no onActivityResult call for it.
        adapter.activity.startActivity(intent);
    }
}
