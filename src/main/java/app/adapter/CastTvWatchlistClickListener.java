/*
 * Handles a tap on a CastTvAdapter row's watchlist button by toggling that show. The local table
 * picks the branch. Each branch updates that table and swaps the icon on the captured holder. The
 * change is mirrored under the remote favorites only when the adapter holds a user. The toast
 * built in the branch is shown at the end.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.throttle.IdGenerator;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.db.MovieTvDB;
import com.google.firebase.auth.internal.zzp;

import app.ads.AdHelper;
import e.a.a.e_2;

/**
 * Toggles a TV show on the watchlist from CastTvAdapter. The local table, keyed by
 * movieId, decides between add and remove.
 */
public class CastTvWatchlistClickListener implements View.OnClickListener {
    public final CastTvAdapter adapter;
    public final String movieId;
    public final String posterPath;
    public final String backdropPath;
    public final String originalTitle;
    public final String title;
    public final String voteAverage;
    /**
     * The holder that was bound when this listener was made. Its icon is swapped directly, without
     * notifying the adapter.
     */
    public final CastTvAdapter.UpcomingMovieViewHolder holder;

    public CastTvWatchlistClickListener(CastTvAdapter movieAdapter, String movieId, String posterPath, String backdropPath, String originalTitle, String title, String voteAverage, CastTvAdapter.UpcomingMovieViewHolder upcomingMovieViewHolder) {
        adapter = movieAdapter;
        this.movieId = movieId;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.originalTitle = originalTitle;
        this.title = title;
        this.voteAverage = voteAverage;
        holder = upcomingMovieViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Only advances the id counter; no ad is shown here
        IdGenerator.nextId();
        // Assigned in both branches, so show below always has a toast to show.
        Toast toast;
        // The check runs again on every tap, so two taps in a row first add the show and then
        // remove it.
        if (!AddWatchListTvShowDB.isTvShowWatchListed(movieId)) {
            // Each optional field is stored locally as an empty string when missing. The remote
            // record below gets the raw values instead.
            AddWatchListTvShowDB.addTvShowData(movieId, posterPath != null ? posterPath : "", backdropPath != null ? backdropPath : "", originalTitle != null ? originalTitle : "", title != null ? title : "", voteAverage != null ? voteAverage : "");

            // Set right after the local write, so the icon matches what onBindViewHolder would
            // pick for this id on the next bind.
            holder.watchlistIcon.setImageResource(R.drawable.ic_watch_listed);

            if (adapter.user != null) {
                // Remote show entries sit under "Favorite"/"TV Series", keyed by movieId. The
                // remove branch must use the same path and key.
                adapter.favoriteRef = AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "TV Series").a(movieId);
                MovieTvDB data = new MovieTvDB(movieId, posterPath, backdropPath, originalTitle, title, voteAverage);
                adapter.favoriteRef.a(data);
            }

            // This listener uses short toasts, while the person and season listeners use long
            // ones.
            toast = e_2.c(adapter.activity, "Marked as watchlist", Toast.LENGTH_SHORT, true);
        } else {
            // Deletes by movieId, the same text key that the add branch stored.
            AddWatchListTvShowDB.deleteTvShowData(movieId);

            holder.watchlistIcon.setImageResource(R.drawable.ic_favorites);

            if (adapter.user != null) {
                // The reference is rebuilt from the same path and key instead of read from
                // favoriteRef, which the last add on any row of the adapter may have replaced.
                AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "TV Series").a(movieId).b();
            }

            toast = e_2.b(adapter.activity, "Removed from watchlist", Toast.LENGTH_SHORT, true);
        }
        // Shown once per tap, after the branch has updated both the local state and the icon.
        toast.show();

    }
}
