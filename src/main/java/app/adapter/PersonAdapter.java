/*
 * Shows stored watchlisted persons (PersonDB records) as RecyclerView rows with a name, a profile
 * image and a toggle icon. The flow matches ActorSearchAdapter, but it holds a plain Context and
 * its ids are already strings. Binding sets the icon from AddWatchListPersonDB and attaches a
 * PersonDetailClickListener and a PersonWatchlistClickListener; the latter reads context and user
 * and writes favoriteRef.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiConstants;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListPersonDB;
import com.ralvoto.privetia.db.PersonDB;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

import app.ads.AdHelper;
import c.f.d.q.e_2;
import com.squareup.picasso.Picasso;

public class PersonAdapter extends RecyclerView.Adapter {
    /**
     * The reference is final, but the list is the caller's own; each bind and count reads it as it
     * is at that moment.
     */
    public final ArrayList<PersonDB> persons;
    public final Context context;
    public FirebaseAuth auth;
    public FirebaseUser user;
    public e_2 favoriteRef;

    public PersonAdapter (Context cContext, ArrayList<PersonDB> personDBArrayList) {
        context = cContext;
        persons = personDBArrayList;
        auth = FirebaseAuth.getInstance();
        // Read once, here; the listeners test this value for null to decide whether a remote write
        // happens.
        user = auth.f;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AdHelper.inflate(parent, R.layout.person_watch_list_item, parent, false);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PersonViewHolder personViewHolder = (PersonViewHolder) holder;
        PersonDB actor = persons.get(position);
        final String image_view = actor.getProfile_image();
        final String cast_name = actor.getName();
        // Unlike search results, the stored id is already a string and is used as is for the
        // lookup and the listeners.
        final String person_id = actor.getPerson_id();

        // After the name, the image is picked: a non-null path other than the literal text "null"
        // is loaded from ApiConstants.imageBaseUrl + path, for example "/p.png" becomes
        // imageBaseUrl + "/p.png"; otherwise the no_image_available drawable is used.
        personViewHolder.titleView.setText(cast_name);

        ((image_view != null && !image_view.equals("null"))
                ? Picasso.get().load(ApiConstants.imageBaseUrl + image_view)
                : Picasso.get().load(R.drawable.no_image_available))
                .into(personViewHolder.posterView, null);


        personViewHolder.itemParent.setOnClickListener(new PersonDetailClickListener(this, image_view, cast_name, person_id));
        // Setting the icon in both branches stops a recycled holder from showing the previous
        // item's watchlist state.
        if(AddWatchListPersonDB.isPersonWatchListed(person_id)) {
            personViewHolder.watchlistIcon.setImageResource(R.drawable.ic_watch_listed);
        } else {
            personViewHolder.watchlistIcon.setImageResource(R.drawable.ic_favorites);
        }
        // The listener only changes the store, the icon and the remote entry, never persons, so a
        // person removed here keeps its row, now with the ic_favorites icon.
        personViewHolder.favoriteLayout.setOnClickListener(new PersonWatchlistClickListener(this, person_id, cast_name, image_view, personViewHolder));
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    /**
     * Same ids as ActorViewHolder; itemParent is the row area that opens person details.
     */
    public class PersonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView posterView;
        public LinearLayout itemParent;
        public ImageView watchlistIcon;
        public LinearLayout favoriteLayout;
        public PersonViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.movie_title);
            posterView = itemView.findViewById(R.id.image_view_center);
            itemParent = itemView.findViewById(R.id.cast_list_item_parent);
            watchlistIcon = itemView.findViewById(R.id.add_to_watch_later);
            favoriteLayout = itemView.findViewById(R.id.favorite_ll);
        }
    }
}
