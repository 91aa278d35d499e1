/*
 * Shows a list of movies as cards with a title, a rating and an image, plus a watchlist control on
 * each card. Each bind fills the holder, loads the image with Picasso and attaches two fresh
 * listeners: UpcomingMovieDetailClickListener on the card and UpcomingMovieWatchlistClickListener
 * on the watchlist control. Those listeners reach back into this adapter for its activity, for the
 * Firebase user captured at construction and for the dbRef slot they assign.
 */
package app.adapter;

import android.app.Activity;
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
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.model.castMovies.CastCrew;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;

public class UpcomingMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Rows come from CastCrew records, and position indexes straight into this list. The list must
     * therefore not change without notifying the adapter.
     */
    public ArrayList<CastCrew> movies;
    public FirebaseAuth auth;
    /**
     * Null if no one was signed in when the adapter was built, in which case the watchlist
     * listener skips Firebase.
     */
    public FirebaseUser user;
    /**
     * Written by the watchlist listener when it adds a movie.
     */
    public DatabaseReference dbRef;

    public UpcomingMovieAdapter(Activity activity, ArrayList<CastCrew> movies) {
        this.activity = activity;
        this.movies = movies;
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
    }

    /**
     * Every view type gets the same holder type, so the cast in onBindViewHolder cannot fail.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.up_coming_movie_list_item, parent, false);
        return new UpcomingMovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpcomingMovieViewHolder viewHolder = (UpcomingMovieViewHolder) holder;
        CastCrew movie = movies.get(position);
        // The string form of the id, used as both the local and the remote watchlist key.
        String id = String.valueOf(movie.getId());
        String posterPath = movie.getPosterPath();
        String movieTitle = movie.getTitle();
        // A missing backdrop stays null, so the listeners and the detail screen see it missing.
        String backdrop = movie.getBackdropPath();
        String originalTitle = movie.getOriginalTitle();
        // Same value as movieTitle; the watchlist listener receives it as its title.
        String title = movie.getTitle();
        // String.valueOf never yields null, so the rating text is always set; an average of 7.5
        // shows as "7.5".
        String voteAverage = String.valueOf(movie.getVoteAverage());

        viewHolder.titleView.setText(movieTitle);
        viewHolder.ratingView.setText(voteAverage);

        Picasso imageLoader = Picasso.get();
        String imageUrl = ApiConstants.imageBaseUrl;
        // The poster is preferred and the backdrop is the fallback. Unlike the TV adapters, there
        // is no bundled no-image drawable here.
        if (posterPath != null) {
            imageUrl = imageUrl + posterPath;
        } else {
            imageUrl = imageUrl + backdrop;
        }

        // The single request gets the skeleton placeholder before into() starts loading into the
        // poster view.
        RequestCreator request = imageLoader.load(imageUrl);
        request.placeholder(R.drawable.image_skeleton);
        request.into(viewHolder.posterView, null);

        // The detail listener receives the title as movieTitle. Both listeners are rebuilt on
        // every bind.
        viewHolder.cardLayout.setOnClickListener(new UpcomingMovieDetailClickListener(
                this,
                id,
                posterPath,
                backdrop,
                movieTitle,
                originalTitle,
                voteAverage
        ));

        // A recycled holder still shows its previous row's icon, so both states are set here.
        if (AddWatchListMovieDb.isMovieWatchListed(id)) {
            viewHolder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);
        } else {
            viewHolder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);
        }
        // The holder goes along so the listener can change this row's icon in place.
        viewHolder.favoriteLayout.setOnClickListener(new UpcomingMovieWatchlistClickListener(
                this,
                id,
                posterPath,
                backdrop,
                originalTitle,
                title,
                voteAverage,
                viewHolder
        ));
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * An inner class bound to its adapter. Each view is found once, when the holder is created.
     */
    public class UpcomingMovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterView;
        public TextView titleView;
        public TextView ratingView;
        public LinearLayout cardLayout;
        public LinearLayout designLayout;
        public ImageView watchLaterIcon;
        public LinearLayout favoriteLayout;

        public UpcomingMovieViewHolder(View view) {
            super(view);
            posterView = view.findViewById(R.id.movie_poster);
            titleView = view.findViewById(R.id.movie_title);
            ratingView = view.findViewById(R.id.average_rating);
            cardLayout = view.findViewById(R.id.list_item_design);
            designLayout = view.findViewById(R.id.design_LL);
            watchLaterIcon = view.findViewById(R.id.add_to_watch_later);
            favoriteLayout = view.findViewById(R.id.favorite_ll);
        }
    }
}
