/*
 * Opens MovieDetailActivity for a TV show tapped in a CrewListAdapter list, passing the show's id,
 * image paths, titles and rating as intent extras. The adapter is held only for its activity. That
 * activity starts the detail screen and also serves as the ad's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import com.ralvoto.privetia.activity.MovieDetailActivity;

public class TvShowDetailClickListener implements View.OnClickListener {
    public final CrewListAdapter adapter;
    public final String id;
    public final String posterPath;
    public final String title;
    public final String backdropPath;
    public final String originalTitle;
    public final String voteAverage;

    public TvShowDetailClickListener(
            CrewListAdapter adapter,
            String id,
            String posterPath,
            String title,
            String backdropPath,
            String originalTitle,
            String voteAverage
    ) {
        this.adapter = adapter;
        this.id = id;
        this.posterPath = posterPath;
        this.title = title;
        this.backdropPath = backdropPath;
        this.originalTitle = originalTitle;
        this.voteAverage = voteAverage;
    }

    @Override
    public void onClick(View view) {
        // Interstitial ad only when the counter is a multiple of four
        if (IdGenerator.nextId() % 4 == 0) {
            // A returned id of 4 requests an ad and 5 does not. The detail screen opens either
            // way.
            InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
        }
        Intent intent = new Intent(adapter.activity, MovieDetailActivity.class);
        // Shows use the same movie_* keys as UpcomingMovieDetailClickListener; only the mediaType
        // value differs.
        intent.putExtra("movie_id", id);
        intent.putExtra("poster_path", posterPath);
        intent.putExtra("movie_title", title);
        intent.putExtra("backdrop_path", backdropPath);
        intent.putExtra("original_title", originalTitle);
        intent.putExtra("vote_average", voteAverage);
        // "tvShow" here versus "movie" in the upcoming-movie listener is the only extra that
        // separates the two kinds of item.
        intent.putExtra("mediaType", "tvShow");
        adapter.activity.startActivity(intent);
    }
}
