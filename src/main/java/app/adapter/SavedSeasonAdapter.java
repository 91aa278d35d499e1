/*
 * Binds saved TvSeasonDB records to rows that show a poster and a title, with a watchlist toggle
 * on each row. onBindViewHolder reads the record's fields as text, picks the image source and the
 * icon, and hands the values and the holder to SavedSeasonWatchlistClickListener. That listener
 * reads context, user and favoriteRef from this adapter, and replaces favoriteRef on every add.
 * The icon state comes from the local season table, keyed by the movie id as text.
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
import com.ralvoto.privetia.db.AddWatchListTvSeasonDB;
import com.ralvoto.privetia.db.TvSeasonDB;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

import app.ads.AdHelper;
import c.f.d.q.e_2;
import com.squareup.picasso.Picasso;

/**
 * Shows saved TV seasons. It reuses the person list item layout, so its holder looks up the same
 * view ids as PersonViewHolder.
 */
public class SavedSeasonAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, and the rows mirror it, so any change to the list needs an adapter notify
     * call before the screen updates.
     */
    public final ArrayList<TvSeasonDB> seasons;
    /**
     * The listener uses this context for the full-screen ad and for its toasts.
     */
    public final Context context;
    public FirebaseAuth auth;
    public FirebaseUser user;
    public e_2 favoriteRef;

    public SavedSeasonAdapter (Context cContext, ArrayList<TvSeasonDB> tvSeasonDBArrayList) {
        context = cContext;
        seasons = tvSeasonDBArrayList;
        auth = FirebaseAuth.getInstance();
        // The user is read once, here. The season listener checks it for null before any remote
        // write.
        user = auth.f;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The person watchlist layout supplies the movie_title, image_view_center,
        // add_to_watch_later and favorite_ll views that the holder looks up.
        View view = AdHelper.inflate(parent, R.layout.person_watch_list_item, parent, false);
        return new TvSeasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TvSeasonViewHolder tvSeasonViewHolder = (TvSeasonViewHolder) holder;
        TvSeasonDB tvSeason = seasons.get(position);
        final String image_view = tvSeason.getPoster_path();
        // This text form of the movie id is the local key for both the watchlist check and the
        // listener's add and delete.
        final String movie_id = String.valueOf(tvSeason.getMovieId());
        final String movie_title = tvSeason.getMovie_title();
        // season_id is neither displayed nor used in a key here. It is only passed on to the
        // listener.
        final String season_id = tvSeason.getSeason_id();
        // The show id is not displayed either. It reaches the listener only, for the local record
        // and the remote key.
        final String tvSeries_Id = tvSeason.getTvShowId();

        // For the image, a null path and the literal text "null" both fall back to the placeholder
        // drawable.
        tvSeasonViewHolder.titleView.setText(movie_title);
        ((image_view != null && !image_view.equals("null"))
                ? Picasso.get().load(ApiConstants.imageBaseUrl + image_view)
                : Picasso.get().load(R.drawable.no_image_available))
                .into(tvSeasonViewHolder.posterView, null);

        // Holders are recycled, so both icon states must be set on every bind.
        if(AddWatchListTvSeasonDB.isTvSeasonWatchListed(movie_id)) {
            // This branch and the one below are the only two icon states, so every bind overwrites
            // the state a recycled holder had.
            tvSeasonViewHolder.watchlistIcon.setImageResource(R.drawable.ic_watch_listed);
        } else {
            tvSeasonViewHolder.watchlistIcon.setImageResource(R.drawable.ic_favorites);
        }
        // The listener also gets tvSeries_Id because the remote key combines it with the movie id.
        // A new listener per bind keeps the holder matched to this row.
        tvSeasonViewHolder.favoriteLayout.setOnClickListener(new SavedSeasonWatchlistClickListener(this, movie_id, tvSeries_Id, image_view, movie_title, season_id, tvSeasonViewHolder));
    }

    @Override
    public int getItemCount() {
        // The count follows the list, so an empty list of saved seasons shows no rows.
        return seasons.size();
    }

    /**
     * Views are looked up once, when the row is inflated, and are reused on every bind.
     */
    public class TvSeasonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView posterView;
        public LinearLayout itemParent;
        public ImageView watchlistIcon;
        public LinearLayout favoriteLayout;
        public TvSeasonViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.movie_title);
            // The poster goes into image_view_center, the image view of the person layout.
            posterView = itemView.findViewById(R.id.image_view_center);
            itemParent = itemView.findViewById(R.id.cast_list_item_parent);
            watchlistIcon = itemView.findViewById(R.id.add_to_watch_later);
            favoriteLayout = itemView.findViewById(R.id.favorite_ll);
        }
    }
}
