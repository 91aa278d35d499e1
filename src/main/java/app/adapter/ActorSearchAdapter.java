/*
 * Binds a list of actor search results to RecyclerView rows, each showing a name, a profile image
 * and a watchlist toggle icon. onBindViewHolder reads one result, chooses the image source, sets
 * the icon from the local AddWatchListPersonDB store, and attaches two click listeners that
 * capture that row's values. ActorWatchlistClickListener reads this adapter's activity and user
 * fields and writes favoriteRef, so these public fields are state shared between the adapter and
 * its listeners.
 */
package app.adapter;

import android.app.Activity;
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
import com.ralvoto.privetia.model.searchActor.ActorSearchResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

import app.ads.AdHelper;
import c.f.d.q.e_2;
import com.squareup.picasso.Picasso;

public class ActorSearchAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so getItemCount and binding always read the caller's list as it is at
     * that moment.
     */
    public ArrayList<ActorSearchResult> actors;
    public Activity activity;
    public FirebaseAuth auth;
    public FirebaseUser user;
    public e_2 favoriteRef;

    public ActorSearchAdapter (Activity cContext, ArrayList<ActorSearchResult> personSearchResultArrayList) {
        activity = cContext;
        actors = personSearchResultArrayList;
        auth = FirebaseAuth.getInstance();
        // Read once, here; later changes on auth do not reach user, which the listeners test for
        // null before any remote write.
        user = auth.f;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AdHelper.inflate(parent, R.layout.person_watch_list_item, parent, false);
        return new ActorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ActorViewHolder actorViewHolder = (ActorViewHolder) holder;
        ActorSearchResult actor = actors.get(position);
        final String image_view = actor.getProfilePath();
        final String cast_name = actor.getName();
        // The id is turned into a string so the local watchlist lookup below and both listeners
        // use the same key form.
        final String person_id = String.valueOf(actor.getId());

        // After the name, the image is picked: a path that is non-null and not the literal text
        // "null" is appended to ApiConstants.imageBaseUrl (for example "/a.jpg" loads imageBaseUrl
        // + "/a.jpg"), and anything else loads the no_image_available drawable.
        actorViewHolder.titleView.setText(cast_name);
        ((image_view != null && !image_view.equals("null"))
                ? Picasso.get().load(ApiConstants.imageBaseUrl + image_view)
                : Picasso.get().load(R.drawable.no_image_available))
                .into(actorViewHolder.posterView, null);


        actorViewHolder.itemLayout.setOnClickListener(new CastDetailClickListener(this, image_view, cast_name, person_id));
        // The icon is set in both branches on every bind because RecyclerView reuses holders; a
        // reused row would otherwise keep the icon of the item it showed before.
        if(AddWatchListPersonDB.isPersonWatchListed(person_id)) {
            actorViewHolder.watchlistIcon.setImageResource(R.drawable.ic_watch_listed);
        } else {
            actorViewHolder.watchlistIcon.setImageResource(R.drawable.ic_favorites);
        }
        // The holder is handed over so a tap can flip this row's icon directly, without a rebind.
        actorViewHolder.favoriteLayout.setOnClickListener(new ActorWatchlistClickListener(this, person_id, cast_name, image_view, actorViewHolder));
    }

    @Override
    public int getItemCount() {
        return actors.size();
    }

    /**
     * Both adapters look up the same ids in person_watch_list_item; findViewById gives null for an
     * id the layout lacks, and binding would then throw.
     */
    public class ActorViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView posterView;
        public LinearLayout itemLayout;
        public ImageView watchlistIcon;
        public LinearLayout favoriteLayout;
        public ActorViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.movie_title);
            posterView = itemView.findViewById(R.id.image_view_center);
            itemLayout = itemView.findViewById(R.id.cast_list_item_parent);
            watchlistIcon = itemView.findViewById(R.id.add_to_watch_later);
            favoriteLayout = itemView.findViewById(R.id.favorite_ll);
        }
    }
}
