/*
 * Lists the seasons of one TV show as cards with a name, a poster and a watchlist control per
 * season. The show's id is kept on the adapter because TvSeasonWatchlistClickListener reads it to
 * build both the local record and the Firebase key. Binding loads the poster with Picasso, sets
 * the watchlist icon from local storage and attaches a new listener carrying this row's values and
 * holder. The Firebase user is captured once at construction and is null when nobody is signed in.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiConstants;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListTvSeasonDB;
import com.ralvoto.privetia.model.detailTvShow.TvShowSeason;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;

public class TvSeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<TvShowSeason> seasons;
    /**
     * The parent show's id, shared by every season row. The listener appends it to the season id
     * to form the remote key.
     */
    public final String tvShowId;
    public FirebaseAuth auth;
    public FirebaseUser user;
    /**
     * Assigned by the listener on each add, not here.
     */
    public DatabaseReference dbRef;

    public TvSeasonAdapter(Context context, ArrayList<TvShowSeason> seasons, String tvShowId) {
        this.context = context;
        this.seasons = seasons;
        this.tvShowId = tvShowId;
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
    }

    /**
     * One layout and holder serve every view type, so the cast in onBindViewHolder always holds.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.season_list_item, parent, false);
        return new TvSeasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TvSeasonViewHolder viewHolder = (TvSeasonViewHolder) holder;
        TvShowSeason season = seasons.get(position);
        String posterPath = season.getPosterPath();
        // Converted to text because the local season watchlist and the listener use string keys.
        String seasonId = String.valueOf(season.getId());
        String seasonName = season.getName();
        // String.valueOf never returns null, so the listener can pass this on without a null
        // guard.
        String seasonNumber = String.valueOf(season.getSeasonNumber());

        viewHolder.titleView.setText(seasonName);

        RequestCreator request;
        // A poster counts as missing if it is null or the literal text "null". Both cases fall
        // back to the bundled no-image drawable instead of building a URL ending in "null".
        if (posterPath != null && !posterPath.equals("null")) {
            String imageUrl = ApiConstants.imageBaseUrl + posterPath;
            request = Picasso.get().load(imageUrl);
        } else {
            request = Picasso.get().load(R.drawable.no_image_available);
        }
        // The placeholder goes on before into(), which starts the load.
        request.placeholder(R.drawable.image_skeleton);
        request.into(viewHolder.posterView, null);

        int iconResource;
        // The icon comes from the local season watchlist, keyed by season id alone.
        if (AddWatchListTvSeasonDB.isTvSeasonWatchListed(seasonId)) {
            iconResource = R.drawable.ic_watch_listed;
        } else {
            iconResource = R.drawable.ic_favorites;
        }
        viewHolder.watchLaterIcon.setImageResource(iconResource);

        // Rebuilt on every bind so a recycled card acts on its current season.
        viewHolder.favoriteLayout.setOnClickListener(new TvSeasonWatchlistClickListener(
                this,
                seasonId,
                posterPath,
                seasonName,
                seasonNumber,
                viewHolder
        ));
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    /**
     * An inner class tied to its adapter. It resolves all of its views once, at creation.
     */
    public class TvSeasonViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterView;
        public TextView titleView;
        public LinearLayout cardLayout;
        public LinearLayout designLayout;
        public ImageView watchLaterIcon;
        public LinearLayout favoriteLayout;

        public TvSeasonViewHolder(View view) {
            super(view);
            posterView = view.findViewById(R.id.movie_poster);
            titleView = view.findViewById(R.id.movie_title);
            cardLayout = view.findViewById(R.id.list_item_design);
            designLayout = view.findViewById(R.id.design_LL);
            watchLaterIcon = view.findViewById(R.id.add_to_watch_later);
            favoriteLayout = view.findViewById(R.id.favorite_ll);
        }
    }
}
