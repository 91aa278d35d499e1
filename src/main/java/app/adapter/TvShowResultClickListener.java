/*
 * Handles a tap on a recommended TV show card: it may show an interstitial ad, then opens
 * MovieDetailActivity with id, poster and backdrop paths, titles and rating. The extra keys match
 * those of MovieResultClickListener; only the "mediaType" value, "tvShow", differs. The adapter
 * supplies the context for both the ad and navigation.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MovieDetailActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class TvShowResultClickListener implements View.OnClickListener {
    public final RecommendedTvShowAdapter adapter;
    public final String moviePoster;
    public final String movieId;
    public final String backdropPoster;
    public final String movieTitle;
    public final String origianlTitle;
    public final String voteAverage;

    public TvShowResultClickListener(RecommendedTvShowAdapter adapter, String movieId, String moviePoster, String backdropPoster, String movieTitle, String origianlTitle, String voteAverage) {
        this.adapter = adapter;
        this.movieId = movieId;
        this.moviePoster = moviePoster;
        this.backdropPoster = backdropPoster;
        this.movieTitle = movieTitle;
        this.origianlTitle = origianlTitle;
        this.voteAverage = voteAverage;
    }

    @Override
    public void onClick(View v) {
        // The ad shows only when IdGenerator.nextId() is a multiple of four; the detail screen
        // opens either way.
        if (IdGenerator.nextId() % 4 == 0) InterstitialAdHelper.showAd(false, adapter.context, new AdCallback());
        Intent intent = new Intent(adapter.context, MovieDetailActivity.class);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("poster_path", moviePoster);
        intent.putExtra("backdrop_path", backdropPoster);
        intent.putExtra("movie_title", movieTitle);
        intent.putExtra("original_title", origianlTitle);
        intent.putExtra("vote_average", voteAverage);
        intent.putExtra("mediaType", "tvShow");
        // A plain startActivity is used, unlike MovieResultClickListener, so no result comes back
        // to the caller.
        adapter.context.startActivity(intent);
    }
}
