/*
 * Binds a list of TV show results into recommendation cards, each with a title, the vote average
 * and a poster loaded with Picasso. onCreateViewHolder inflates one card layout and wraps it in
 * the inner holder. onBindViewHolder fills the holder and attaches two listeners:
 * TvShowResultClickListener on the card and RecommendedTvShowWatchlistClickListener on the
 * watchlist control. The Firebase user is read once in the constructor, and the watchlist listener
 * later reads it through the adapter and stores the database reference it builds back on the
 * adapter.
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
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.model.tvShowResponse.TVShowResults;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;

public class RecommendedTvShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Typed with a wildcard, so every element must be a TVShowResults or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    public final ArrayList<?> tvShows;
    public FirebaseAuth auth;
    /**
     * Null when nobody is signed in at construction, and the watchlist listener then changes local
     * storage only. It is read once, so a sign-in after the adapter is built is not seen.
     */
    public FirebaseUser user;
    /**
     * Left null here and assigned by the watchlist listener each time it adds a show.
     */
    public DatabaseReference dbRef;

    public RecommendedTvShowAdapter(Context context, ArrayList<?> tvShows) {
        this.context = context;
        this.tvShows = tvShows;
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
    }

    /**
     * Every view type gets the same layout and holder, so the cast in onBindViewHolder always
     * holds.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recomannded_movie_list_item, parent, false);
        return new RecommendedTvShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendedTvShowViewHolder viewHolder = (RecommendedTvShowViewHolder) holder;
        TVShowResults tvShow = (TVShowResults) tvShows.get(position);
        String posterPath = tvShow.getPosterPath();
        // The numeric id becomes text because the local watchlist lookup and both listeners use it
        // in that form.
        String tvShowId = String.valueOf(tvShow.getId());
        String name = tvShow.getName();
        String backdropPath = tvShow.getBackdropPath();
        String originalName = tvShow.getOriginalName();
        String title = tvShow.getName();
        String voteAverage = String.valueOf(tvShow.getVoteAverage());

        viewHolder.titleView.setText(name);
        viewHolder.ratingView.setText(String.valueOf(tvShow.getVoteAverage()));

        Picasso imageLoader = Picasso.get();
        RequestCreator request;
        // The image is chosen in order: poster path, then backdrop path, then a bundled no-image
        // drawable. A show with only a backdrop still gets artwork.
        if (posterPath != null) {
            String imageUrl = ApiConstants.imageBaseUrl + posterPath;
            request = imageLoader.load(imageUrl);
        } else if (backdropPath != null) {
            String imageUrl = ApiConstants.imageBaseUrl + backdropPath;
            request = imageLoader.load(imageUrl);
        } else {
            request = imageLoader.load(R.drawable.no_image_available);
        }
        // The placeholder is set on the same request before into(), which starts the load and
        // shows the skeleton until the image arrives.
        request.placeholder(R.drawable.image_skeleton);
        request.into(viewHolder.posterView, null);

        // New listeners are made on every bind, so a recycled card never keeps the previous row's
        // id or paths.
        viewHolder.cardLayout.setOnClickListener(new TvShowResultClickListener(
                this,
                tvShowId,
                posterPath,
                backdropPath,
                name,
                originalName,
                voteAverage
        ));

        // The icon reflects the local watchlist at bind time. The click listener flips it
        // afterwards without rebinding the row.
        int iconResource;
        if (AddWatchListTvShowDB.isTvShowWatchListed(tvShowId)) {
            iconResource = R.drawable.ic_watch_listed;
        } else {
            iconResource = R.drawable.ic_favorites;
        }
        viewHolder.watchLaterIcon.setImageResource(iconResource);

        // The holder is passed in so the listener can swap this row's icon directly after it
        // toggles the watchlist.
        viewHolder.favoriteLayout.setOnClickListener(new RecommendedTvShowWatchlistClickListener(
                this,
                tvShowId,
                posterPath,
                backdropPath,
                originalName,
                title,
                voteAverage,
                viewHolder
        ));
    }

    @Override
    public int getItemCount() {
        return tvShows.size();
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter
     * instance. The card's views are looked up once, when the holder is created, so binding does
     * no findViewById.
     */
    public class RecommendedTvShowViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView ratingView;
        public ImageView posterView;
        public LinearLayout cardLayout;
        public ImageView watchLaterIcon;
        public LinearLayout favoriteLayout;

        public RecommendedTvShowViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.movie_title);
            ratingView = view.findViewById(R.id.average_rating);
            posterView = view.findViewById(R.id.image_view_center);
            cardLayout = view.findViewById(R.id.cast_list_item_parent);
            watchLaterIcon = view.findViewById(R.id.add_to_watch_later);
            favoriteLayout = view.findViewById(R.id.favorite_ll);
        }
    }
}
