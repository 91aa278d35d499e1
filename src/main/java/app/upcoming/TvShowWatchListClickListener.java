/*
 * Toggles a TV show in the watchlist kept by AddWatchListTvShowDB when its row's watch-later
 * button is tapped. A tap may first request an interstitial ad. It then reads the stored state,
 * adds or deletes the show, retints the button on the bound holder, and shows a toast. The colours
 * match TvShowListAdapter's bind-time tint, so a toggled row looks like a freshly bound one in the
 * same state.
 */
package app.upcoming;

import androidx.core.graphics.drawable.DrawableCompat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import androidx.core.content.ContextCompat;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;

import e.a.a.e_2;

public class TvShowWatchListClickListener implements View.OnClickListener {

    /**
     * The parameters keep movie names: movieId fills showId, movieTitle fills showName and
     * originalTitle fills originalName.
     */
    public TvShowWatchListClickListener(TvShowListAdapter tvShowListAdapter, String movieId, String posterPath, String backdropPath, String originalTitle, String movieTitle, String voteAverage, TvShowListAdapter.TvShowViewHolder viewHolder) {
        this.showId = movieId;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.showName = movieTitle;
        this.originalName = originalTitle;
        this.voteAverage = voteAverage;
        this.viewHolder = viewHolder;
        this.adapter = tvShowListAdapter;
    }

    public final TvShowListAdapter adapter;
    public final String showId;
    public final String posterPath;
    public final String backdropPath;
    public final String showName;
    public final String originalName;
    public final String voteAverage;
    public final TvShowListAdapter.TvShowViewHolder viewHolder;


    @Override
    public void onClick(View v) {
        // The ad is requested only when IdGenerator.nextId() returns a multiple of 4, before the
        // watchlist is touched.
        if (IdGenerator.nextId() % 4 == 0) {
            InterstitialAdHelper.showAd( false , adapter.activity, new AdCallback());
        }
        Toast toast;
        // The state is read from storage on every tap rather than cached, so successive taps
        // alternate between adding and removing.
        if (!AddWatchListTvShowDB.isTvShowWatchListed(showId)){
            // Null fields are saved as empty strings, so a show without a backdrop is stored with
            // backdropPath "" rather than null.
            AddWatchListTvShowDB.addTvShowData(showId, posterPath == null ? "" : posterPath, backdropPath == null ? "" : backdropPath, originalName == null ? "" : originalName, showName == null ? "" : showName, voteAverage == null ? "" : voteAverage);
            Drawable unwrapped = DrawableCompat.wrap(viewHolder.watchLaterButton.getDrawable());
            // The dark tint marks a stored show, the same colour TvShowListAdapter applies when
            // binding a watchlisted row.
            DrawableCompat.setTint(unwrapped, ContextCompat.getColor(adapter.activity , R.color.overlay_dark_20));
            viewHolder.watchLaterButton.setImageDrawable(unwrapped);
            toast = e_2.c(adapter.activity, "Marked as watchlist", Toast.LENGTH_LONG, true);
        }else {
            AddWatchListTvShowDB.deleteTvShowData(showId);
            Drawable unwrapped = DrawableCompat.wrap(viewHolder.watchLaterButton.getDrawable());
            DrawableCompat.setTint(unwrapped, ContextCompat.getColor(adapter.activity , android.R.color.white));
            viewHolder.watchLaterButton.setImageDrawable(unwrapped);
            toast = e_2.b(adapter.activity, "Removed from watchlist", Toast.LENGTH_LONG, true);
        }
        toast.show();
    }
}
