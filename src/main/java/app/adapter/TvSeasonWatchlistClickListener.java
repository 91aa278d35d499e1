/*
 * Toggles one season of a TV show on the watchlist when its control is tapped. Local storage
 * decides the direction. The row icon is then swapped and, if the adapter holds a signed-in user,
 * the matching Firebase node under Favorite/TV Series Season is written or removed. The parent
 * show's id comes from the adapter, not from the constructor arguments.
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
import com.google.firebase.database.FirebaseDatabase;

import e.a.a.e_2;

public class TvSeasonWatchlistClickListener implements View.OnClickListener {
    public final TvSeasonAdapter adapter;
    public final String id;
    public final String posterPath;
    public final String name;
    public final String seasonNumber;
    public final TvSeasonAdapter.TvSeasonViewHolder holder;

    public TvSeasonWatchlistClickListener(
            TvSeasonAdapter adapter,
            String id,
            String posterPath,
            String name,
            String seasonNumber,
            TvSeasonAdapter.TvSeasonViewHolder holder
    ) {
        this.adapter = adapter;
        this.id = id;
        this.posterPath = posterPath;
        this.name = name;
        this.seasonNumber = seasonNumber;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Interstitial ad only when the counter is a multiple of four
        if (IdGenerator.nextId() % 4 == 0) {
            // An id of 12 requests an ad and 13 does not. The toggle runs either way.
            InterstitialAdHelper.showAd(false, adapter.context, new AdCallback());
        }

        Toast toastToShow;
        // Looked up by season id only.
        if (!AddWatchListTvSeasonDB.isTvSeasonWatchListed(id)) {
            // posterPath and name default to empty strings locally, while seasonNumber is passed
            // as is.
            AddWatchListTvSeasonDB.addTvSeasonData(
                    id,
                    adapter.tvShowId,
                    posterPath != null ? posterPath : "",
                    name != null ? name : "",
                    seasonNumber
            );
            holder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);
            if (adapter.user != null) {
                // The key joins season id and show id with no separator: season "5" of show "1399"
                // gives "51399".
                adapter.dbRef = FirebaseDatabase.getInstance()
                        .getReference()
                        .child(adapter.user.getUid())
                        .child("Favorite")
                        .child("TV Series Season")
                        .child(id + adapter.tvShowId);
                // The remote record carries the raw, possibly null, values rather than the
                // empty-string defaults.
                TvSeasonDB tvSeasonDB = new TvSeasonDB(
                        id,
                        adapter.tvShowId,
                        posterPath,
                        name,
                        seasonNumber
                );
                adapter.dbRef.setValue(tvSeasonDB);
            }
            // Both messages here use Toast.LENGTH_LONG, while the show and movie listeners use
            // LENGTH_SHORT.
            toastToShow = e_2.c(adapter.context, "Marked as watchlist",
                    Toast.LENGTH_LONG, true);
        } else {
            // Local removal uses the season id alone, while the remote removal below uses the
            // joined key.
            AddWatchListTvSeasonDB.deleteTvSeasonData(id);
            holder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);
            if (adapter.user != null) {
                FirebaseDatabase.getInstance()
                        .getReference()
                        .child(adapter.user.getUid())
                        .child("Favorite")
                        .child("TV Series Season")
                        .child(id + adapter.tvShowId)
                        .removeValue();
            }
            toastToShow = e_2.b(adapter.context, "Removed from watchlist",
                    Toast.LENGTH_LONG, true);
        }

        toastToShow.show();
    }
}
