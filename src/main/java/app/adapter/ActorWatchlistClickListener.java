/*
 * Toggles one person's watchlist state when the favorite area of a search row is tapped. The local
 * AddWatchListPersonDB decides the direction: not listed means add, listed means remove. Each
 * direction updates the local store, then the row's icon, then a remote "Favorite"/"Person" entry
 * keyed by personId when the adapter holds a user, and last shows a toast.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListPersonDB;
import com.ralvoto.privetia.db.PersonDB;
import com.google.firebase.auth.internal.zzp;

import app.ads.AdHelper;
import e.a.a.e_2;

public class ActorWatchlistClickListener implements View.OnClickListener {
    public final ActorSearchAdapter adapter;
    public final String personId;
    public final String name;
    public final String profilePath;
    public final ActorSearchAdapter.ActorViewHolder holder;

    public ActorWatchlistClickListener(ActorSearchAdapter movieAdapter3, String personId, String name, String profilePath, ActorSearchAdapter.ActorViewHolder actorViewHolder) {
        adapter = movieAdapter3;
        this.personId = personId;
        this.name = name;
        this.profilePath = profilePath;
        holder = actorViewHolder;
    }

    @Override
    public void onClick(View view) {

        // Show an ad only when the generated id is a multiple of 4
        if (IdGenerator.nextId() % 4 == 0)
            InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
        Toast toast;
        // The local store is checked again at click time, not the state seen at bind, so repeated
        // taps alternate correctly.
        if (!AddWatchListPersonDB.isPersonWatchListed(personId)) {
            // A null name or path is stored locally as an empty string, while the remote PersonDB
            // below gets the raw values, which can be null.
            AddWatchListPersonDB.addPersonData(personId, name != null ? name : "", profilePath != null ? profilePath : "");

            holder.watchlistIcon.setImageResource(R.drawable.ic_watch_listed);

            if (adapter.user != null) {
                // The chained reference is kept in the adapter's shared favoriteRef, replacing
                // whatever an earlier click left there.
                adapter.favoriteRef = AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "Person").a(personId);
                PersonDB data = new PersonDB(personId, name, profilePath);
                adapter.favoriteRef.a(data);
            }

            toast = e_2.c(adapter.activity, "Marked as watchlist", Toast.LENGTH_LONG, true);
        } else {
            AddWatchListPersonDB.deletePersonData(personId);

            holder.watchlistIcon.setImageResource(R.drawable.ic_favorites);

            if (adapter.user != null) {
                // The path is rebuilt with the same arguments as in the add branch rather than
                // taken from favoriteRef, so this works even if no add happened through this
                // adapter.
                AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "Person").a(personId).b();
            }

            toast = e_2.b(adapter.activity, "Removed from watchlist", Toast.LENGTH_LONG, true);
        }
        // Both branches assign toast, so it always has a value here.
        toast.show();

    }
}
