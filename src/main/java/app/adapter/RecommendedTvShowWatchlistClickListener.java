/*
 * Toggles one recommended TV show on the watchlist when its control is tapped. It keeps local
 * storage, the row icon and the signed-in user's Firebase copy in step. The adapter supplies the
 * context, the user and the slot for the database reference, and the holder supplies the icon to
 * swap. The local watchlist state decides the direction: if the show is absent it is added, and if
 * present it is removed.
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

public class RecommendedTvShowWatchlistClickListener implements View.OnClickListener {
    public final RecommendedTvShowAdapter adapter;
    public final String tvShowId;
    public final String posterPath;
    public final String backdropPath;
    public final String originalName;
    public final String name;
    public final String voteAverage;
    /**
     * Held so the click updates the icon of the exact row it was bound with.
     */
    public final RecommendedTvShowAdapter.RecommendedTvShowViewHolder holder;

    public RecommendedTvShowWatchlistClickListener(
            RecommendedTvShowAdapter adapter,
            String tvShowId,
            String posterPath,
            String backdropPath,
            String originalName,
            String name,
            String voteAverage,
            RecommendedTvShowAdapter.RecommendedTvShowViewHolder holder
    ) {
        this.adapter = adapter;
        this.tvShowId = tvShowId;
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
            // For example, an id of 8 requests an ad and 9 does not. The toggle below runs in both
            // cases.
            InterstitialAdHelper.showAd(false, adapter.context, new AdCallback());
        }

        Toast toastToShow;
        // Checked on every click rather than cached from bind time, so two taps in a row add and
        // then remove.
        if (!AddWatchListTvShowDB.isTvShowWatchListed(tvShowId)) {
            // Nulls become empty strings for local storage only. The Firebase record below
            // receives the raw values.
            AddWatchListTvShowDB.addTvShowData(
                    tvShowId,
                    posterPath != null ? posterPath : "",
                    backdropPath != null ? backdropPath : "",
                    originalName != null ? originalName : "",
                    name != null ? name : "",
                    voteAverage != null ? voteAverage : ""
            );
            holder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);
            // The remote copy is synced only when the adapter captured a user at construction.
            // Otherwise the change stays local.
            if (adapter.user != null) {
                // The path is <uid>/Favorite/TV Series/<id>, so setValue replaces any earlier
                // entry for the same show instead of adding a duplicate.
                adapter.dbRef = FirebaseDatabase.getInstance()
                        .getReference()
                        .child(adapter.user.getUid())
                        .child("Favorite")
                        .child("TV Series")
                        .child(tvShowId);
                MovieTvDB tvShowDB = new MovieTvDB(
                        tvShowId,
                        posterPath,
                        backdropPath,
                        originalName,
                        name,
                        voteAverage
                );
                adapter.dbRef.setValue(tvShowDB);
            }
            // e_2.c and e_2.b each return the Toast shown at the end, carrying the message for the
            // branch taken.
            toastToShow = e_2.c(adapter.context, "Marked as watchlist",
                    Toast.LENGTH_SHORT, true);
        } else {
            AddWatchListTvShowDB.deleteTvShowData(tvShowId);
            holder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);
            if (adapter.user != null) {
                // Removes the same node the add branch writes. Without a user, nothing is removed
                // remotely.
                FirebaseDatabase.getInstance()
                        .getReference()
                        .child(adapter.user.getUid())
                        .child("Favorite")
                        .child("TV Series")
                        .child(tvShowId)
                        .removeValue();
            }
            toastToShow = e_2.b(adapter.context, "Removed from watchlist",
                    Toast.LENGTH_SHORT, true);
        }

        toastToShow.show();
    }
}
