/*
 * Toggles a stored person's watchlist state when the favorite area of its row is tapped.
 * AddWatchListPersonDB, read at click time, chooses between add and remove. Each branch changes
 * the local store first, then the row icon, then the remote "Favorite"/"Person" entry when the
 * adapter has a user, and ends by showing a toast.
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

public class PersonWatchlistClickListener implements View.OnClickListener {
    public final PersonAdapter adapter;
    public final String personId;
    public final String name;
    public final String profileImage;
    public final PersonAdapter.PersonViewHolder holder;

    public PersonWatchlistClickListener(PersonAdapter movieAdapter2, String personId, String name, String profileImage, PersonAdapter.PersonViewHolder personViewHolder) {
        adapter = movieAdapter2;
        this.personId = personId;
        this.name = name;
        this.profileImage = profileImage;
        holder = personViewHolder;
    }

    @Override
    public void onClick(View view) {

        // Show an ad only when the generated id is a multiple of 4
        if (IdGenerator.nextId() % 4 == 0)
            InterstitialAdHelper.showAd(false, adapter.context, new AdCallback());
        // The ad helper gets adapter.context, which may be any Context rather than an Activity.
        Toast toast;
        if (!AddWatchListPersonDB.isPersonWatchListed(personId)) {
            // Empty strings replace a null name or image in the local store only; the remote
            // PersonDB keeps the raw, possibly null, values.
            AddWatchListPersonDB.addPersonData(personId, name != null ? name : "", profileImage != null ? profileImage : "");

            holder.watchlistIcon.setImageResource(R.drawable.ic_watch_listed);

            if (adapter.user != null) {
                // Overwrites the adapter's shared favoriteRef on every add.
                adapter.favoriteRef = AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "Person").a(personId);
                PersonDB data = new PersonDB(personId, name, profileImage);
                adapter.favoriteRef.a(data);
            }

            toast = e_2.c(adapter.context, "Marked as watchlist", Toast.LENGTH_LONG, true);
        } else {
            AddWatchListPersonDB.deletePersonData(personId);

            holder.watchlistIcon.setImageResource(R.drawable.ic_favorites);

            if (adapter.user != null) {
                // Built from the same chain as the add path, so removal does not depend on
                // favoriteRef having been set before.
                AdHelper.favoriteReference(((zzp) adapter.user).d.c, "Favorite", "Person").a(personId).b();
            }

            toast = e_2.b(adapter.context, "Removed from watchlist", Toast.LENGTH_LONG, true);
        }
        // Each branch sets toast, so show() always has one to call.
        toast.show();

    }
}
