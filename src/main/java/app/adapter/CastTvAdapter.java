/*
 * Binds a list of CastTV entries to rows that show a poster, a name and a rating, and gives each
 * row two click listeners. onBindViewHolder reads one entry, turns its id and rating into text,
 * and hands those values to CastTvDetailClickListener for a tap on the row and to
 * CastTvWatchlistClickListener for a tap on the watchlist button. Both listeners reach back
 * through this adapter's public fields for the activity, the signed-in user and favoriteRef. The
 * watchlist listener replaces favoriteRef on every add. The icon of each row is chosen again from
 * the local TV show table on every bind.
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
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.model.castTV.CastTV;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

import app.ads.AdHelper;
import c.f.d.q.e_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Lists TV shows from CastTV entries, with a rating and a watchlist toggle. movie_id holds the
 * show's id, and every row goes to the TV show watchlist.
 */
public class CastTvAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied. getItemCount and onBindViewHolder read it directly, so
     * changes to the caller's list reach the screen only after the adapter is notified of them.
     */
    public final ArrayList<CastTV> tvShows;
    /**
     * The listeners use this activity to start the detail screen, to load the full-screen ad and
     * to build their toasts.
     */
    public final Activity activity;
    public FirebaseAuth auth;
    public FirebaseUser user;
    /**
     * Replaced by the watchlist listener on each add, so it holds the reference of the last row
     * added from this adapter. The remove branch builds its own reference and never reads this
     * field.
     */
    public e_2 favoriteRef;

    public CastTvAdapter (Activity cContext, ArrayList<CastTV> socialTVResultArrayList) {
        activity = cContext;
        tvShows = socialTVResultArrayList;
        auth = FirebaseAuth.getInstance();
        // The user is read once, at construction. The listeners test it for null before writing
        // remote favorites.
        user = auth.f;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows reuse the upcoming movie item layout, so the holder looks up that layout's view
        // ids.
        View view = AdHelper.inflate(parent, R.layout.up_coming_movie_list_item, parent, false);
        return new UpcomingMovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UpcomingMovieViewHolder upcomingMovieViewHolder = (UpcomingMovieViewHolder) holder;
        // RecyclerView passes a position below getItemCount, which is the list size, so get stays
        // in range.
        CastTV tv = tvShows.get(position);
        final String image_view = tv.getPosterPath();
        // The id becomes text once, here. For example, id 1399 gives "1399", and that same string
        // is the local watchlist key and the movie_id extra.
        final String movie_id = String.valueOf(tv.getId());
        // movie_title and title both come from getName, so the detail screen and the watchlist get
        // the same name.
        final String movie_title = tv.getName();
        // A missing backdrop stays null, so the listeners see it missing; the rating is always
        // text.
        final String backdrop_path = tv.getBackdropPath();
        final String original_title = tv.getOriginalName();
        final String title = tv.getName();
        final String vote_average = String.valueOf(tv.getVoteAverage());

        upcomingMovieViewHolder.titleView.setText(title);
        upcomingMovieViewHolder.ratingView.setText(vote_average);
        // The poster path is used when it is not null. Otherwise the backdrop path is used.
        RequestCreator request = Picasso.get().load(ApiConstants.imageBaseUrl + (image_view != null ? image_view : backdrop_path));
        // The skeleton drawable stays in the poster view until Picasso finishes the load.
        request.placeholder(R.drawable.image_skeleton);
        // No callback is passed, so a failed image load is not reported back to the adapter.
        request.into(upcomingMovieViewHolder.posterView, null);

        // A new detail listener on every bind replaces the one left on this holder by the row it
        // showed before.
        upcomingMovieViewHolder.itemLayout.setOnClickListener(new CastTvDetailClickListener(this, movie_id, image_view, movie_title, backdrop_path, original_title, vote_average));
        // Holders are recycled, so both icon states are set on every bind to clear the previous
        // row's state.
        if(AddWatchListTvShowDB.isTvShowWatchListed(movie_id)) {
            upcomingMovieViewHolder.watchlistIcon.setImageResource(R.drawable.ic_watch_listed);
        } else {
            upcomingMovieViewHolder.watchlistIcon.setImageResource(R.drawable.ic_favorites);
        }
        // A new listener per bind holds this holder and row's values, so the click updates the
        // icon of this row.
        upcomingMovieViewHolder.favoriteLayout.setOnClickListener(new CastTvWatchlistClickListener(this, movie_id, image_view, backdrop_path, original_title, title, vote_average, upcomingMovieViewHolder));
    }

    @Override
    public int getItemCount() {
        // The count follows the list, so an empty list shows no rows.
        return tvShows.size();
    }

    /**
     * An inner class, so every holder keeps a reference to its adapter. Its views are found once,
     * when the row is inflated, and are reused on every later bind.
     */
    public class UpcomingMovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterView;
        public TextView titleView;
        public TextView ratingView;
        public LinearLayout itemLayout;
        public LinearLayout designLayout;
        public ImageView watchlistIcon;
        public LinearLayout favoriteLayout;

        public UpcomingMovieViewHolder(View itemView) {
            super(itemView);
            posterView = itemView.findViewById(R.id.movie_poster);
            titleView = itemView.findViewById(R.id.movie_title);
            ratingView = itemView.findViewById(R.id.average_rating);
            itemLayout = itemView.findViewById(R.id.list_item_design);
            designLayout = itemView.findViewById(R.id.design_LL);
            watchlistIcon = itemView.findViewById(R.id.add_to_watch_later);
            favoriteLayout = itemView.findViewById(R.id.favorite_ll);
        }
    }
}
