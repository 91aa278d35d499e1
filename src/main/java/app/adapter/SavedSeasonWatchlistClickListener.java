/*
 * Handles a tap on a saved season's watchlist button. It may first start loading a full-screen ad.
 * It then toggles the season in the local season table and swaps the row's icon, and mirrors the
 * change under "Favorite"/"TV Series Season" when the adapter has a user. The state is read from
 * the local table on every tap, so repeated taps alternate between add and remove.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListTvSeasonDB;
import com.ralvoto.privetia.db.TvSeasonDB;
import com.google.firebase.auth.internal.zzp;

import app.ads.AdHelper;
import e.a.a.e_2;

/**
 * Toggles a season on the watchlist. The local table is checked and deleted by movieId alone,
 * while the remote entry uses a combined key.
 */
public class SavedSeasonWatchlistClickListener implements View.OnClickListener {
    public final SavedSeasonAdapter adapter;
    public final String movieId;
    public final String tvShowId;
    public final String posterPath;
    public final String movieTitle;
    public final String seasonId;
    /**
     * The holder that was bound with this listener. Its icon is changed in place.
     */
    public final SavedSeasonAdapter.TvSeasonViewHolder holder;

    public SavedSeasonWatchlistClickListener(SavedSeasonAdapter movieAdapter2, String movieId, String tvShowId, String posterPath, String movieTitle, String seasonId, SavedSeasonAdapter.TvSeasonViewHolder tvSeasonViewHolder) {
        adapter = movieAdapter2;
        this.movieId = movieId;
        this.tvShowId = tvShowId;
        this.posterPath = posterPath;
        this.movieTitle = movieTitle;
        this.seasonId = seasonId;
        holder = tvSeasonViewHolder;
    }

    @Override
    public void onClick(View view) {

        // Show an ad only when the generated id is a multiple of 4
        if (IdGenerator.nextId() % 4 == 0)
            InterstitialAdHelper.showAd(false, adapter.context, new AdCallback());
        Toast toast;
        // The toggle runs whether or not an ad was started above, because showAd only begins
        // loading and returns at once.
        if (!AddWatchListTvSeasonDB.isTvSeasonWatchListed(movieId)) {
            // seasonId and tvShowId are passed as they are. Only the path and the title get the
            // empty-string fallback.
            AddWatchListTvSeasonDB.addTvSeasonData(movieId, tvShowId, posterPath != null ? posterPath : "", movieTitle != null ? movieTitle : "", seasonId);

            // Set right after the local add, so it agrees with what the adapter picks on the next
            // bind.
            holder.watchlistIcon.setImageResource(R.drawable.ic_watch_listed);

            if (adapter.user != null) {
                // The remote key is movieId followed by tvShowId as text, e.g. "12" and "345" give
                // "12345". The delete branch builds the key the same way.
                adapter.favoriteRef = AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "TV Series Season").a(movieId+tvShowId);
                // Unlike the local row, this record keeps a null path or title as null.
                TvSeasonDB data = new TvSeasonDB(movieId, tvShowId, posterPath, movieTitle, seasonId);
                adapter.favoriteRef.a(data);
            }

            toast = e_2.c(adapter.context, "Marked as watchlist", Toast.LENGTH_LONG, true);
        } else {
            // Only the local row with this movieId is deleted. tvShowId has no part in the local
            // key.
            AddWatchListTvSeasonDB.deleteTvSeasonData(movieId);

            holder.watchlistIcon.setImageResource(R.drawable.ic_favorites);

            if (adapter.user != null) {
                // The key is rebuilt from the captured fields rather than read from favoriteRef,
                // which the last add on any row may have replaced.
                AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "TV Series Season").a(movieId+tvShowId).b();
            }

            toast = e_2.b(adapter.context, "Removed from watchlist", Toast.LENGTH_LONG, true);
        }
        // Shown once per tap, after the branch has changed both the local state and the icon.
        toast.show();

    }
}
