/*
 * Toggles a TV show on the watchlist from a row of a CrewListAdapter list, using the same storage
 * and Firebase path as the recommended-show listener. Local storage decides whether to add or
 * remove. The row icon then changes and, if the adapter holds a user, the node <uid>/Favorite/TV
 * Series/<id> is written or deleted. The adapter's activity provides the context for both the ad
 * and the toast.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.db.MovieTvDB;
import com.google.firebase.database.FirebaseDatabase;

import e.a.a.e_2;

public class TvShowWatchlistClickListener implements View.OnClickListener {
    public final CrewListAdapter adapter;
    public final String id;
    public final String posterPath;
    public final String backdropPath;
    public final String originalName;
    public final String name;
    public final String voteAverage;
    /**
     * The CrewListAdapter holder whose watchLaterIcon is swapped after the toggle.
     */
    public final CrewListAdapter.CrewHolder holder;

    public TvShowWatchlistClickListener(
            CrewListAdapter adapter,
            String id,
            String posterPath,
            String backdropPath,
            String originalName,
            String name,
            String voteAverage,
            CrewListAdapter.CrewHolder holder
    ) {
        this.adapter = adapter;
        this.id = id;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.originalName = originalName;
        this.name = name;
        this.voteAverage = voteAverage;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Interstitial ad only when the counter is a multiple of four
        if (IdGenerator.nextId() % 4 == 0) {
            // A nextId() of 20 requests an ad and 21 does not.
            InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
        }

        Toast toastToShow;
        // Read fresh on each tap, so repeated taps alternate between add and remove.
        if (!AddWatchListTvShowDB.isTvShowWatchListed(id)) {
            // The local copy gets empty strings in place of null values, while the remote record
            // below keeps the raw ones.
            AddWatchListTvShowDB.addTvShowData(
                    id,
                    posterPath != null ? posterPath : "",
                    backdropPath != null ? backdropPath : "",
                    originalName != null ? originalName : "",
                    name != null ? name : "",
                    voteAverage != null ? voteAverage : ""
            );
            holder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);
            // Skipped when no user was signed in as the adapter was built, which leaves the change
            // local.
            if (adapter.user != null) {
                // The reference is kept on the adapter, overwriting whatever node it pointed to
                // before.
                adapter.dbRef = FirebaseDatabase.getInstance()
                        .getReference()
                        .child(adapter.user.getUid())
                        .child("Favorite")
                        .child("TV Series")
                        .child(id);
                MovieTvDB tvShowDB = new MovieTvDB(
                        id,
                        posterPath,
                        backdropPath,
                        originalName,
                        name,
                        voteAverage
                );
                adapter.dbRef.setValue(tvShowDB);
            }
            // The returned Toast is shown once after the branch, whichever message it carries.
            toastToShow = e_2.c(adapter.activity, "Marked as watchlist",
                    Toast.LENGTH_SHORT, true);
        } else {
            AddWatchListTvShowDB.deleteTvShowData(id);
            holder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);
            if (adapter.user != null) {
                // Deletes the node the add branch writes, keyed by the same id.
                FirebaseDatabase.getInstance()
                        .getReference()
                        .child(adapter.user.getUid())
                        .child("Favorite")
                        .child("TV Series")
                        .child(id)
                        .removeValue();
            }
            toastToShow = e_2.b(adapter.activity, "Removed from watchlist",
                    Toast.LENGTH_SHORT, true);
        }

        toastToShow.show();
    }
}
