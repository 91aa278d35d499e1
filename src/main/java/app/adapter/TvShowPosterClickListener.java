/*
 * Opens MovieDetailActivity when a poster in a TvShowPosterAdapter list is tapped, sending the
 * show's values as extras with mediaType set to "tvShow". Besides those values it holds only the
 * adapter, which it uses for its activity. The extras use the same keys as
 * TvShowDetailClickListener; only the constructor argument order differs, with backdrop before
 * title here.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import com.ralvoto.privetia.activity.MovieDetailActivity;

public class TvShowPosterClickListener implements View.OnClickListener {
    public final TvShowPosterAdapter adapter;
    public final String id;
    public final String posterPath;
    public final String backdropPath;
    public final String title;
    public final String originalTitle;
    public final String voteAverage;

    public TvShowPosterClickListener(
            TvShowPosterAdapter adapter,
            String id,
            String posterPath,
            String backdropPath,
            String title,
            String originalTitle,
            String voteAverage
    ) {
        this.adapter = adapter;
        this.id = id;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.title = title;
        this.originalTitle = originalTitle;
        this.voteAverage = voteAverage;
    }

    @Override
    public void onClick(View view) {
        // Interstitial ad only when the counter is a multiple of four
        if (IdGenerator.nextId() % 4 == 0) {
            // When nextId() returns 16 an ad is requested; when it returns 17, none is.
            InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
        }
        Intent intent = new Intent(adapter.activity, MovieDetailActivity.class);
        // Values go in unchanged, so a null path or title arrives as a null extra.
        intent.putExtra("movie_id", id);
        intent.putExtra("poster_path", posterPath);
        intent.putExtra("backdrop_path", backdropPath);
        intent.putExtra("movie_title", title);
        intent.putExtra("original_title", originalTitle);
        intent.putExtra("vote_average", voteAverage);
        intent.putExtra("mediaType", "tvShow");
        // Started from the adapter's activity, so no new-task flag is needed.
        adapter.activity.startActivity(intent);
    }
}
