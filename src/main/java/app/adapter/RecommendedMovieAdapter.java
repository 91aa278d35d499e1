/*
 * Lists recommended movies with title, rating and poster; each card can open the movie detail or
 * toggle the movie in the watchlist. Binding checks AddWatchListMovieDb to choose the icon, then
 * hands the row's data to MovieResultClickListener and WatchListToggleListener. The Firebase user
 * is captured once at construction, and together with favoritesRef it forms state shared with
 * WatchListToggleListener.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.model.movieResponse.MovieResults;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

import app.config.ApiConstants;
import c.f.d.q.e_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.ads.AdHelper;

public class RecommendedMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Wildcard list: each element is cast to MovieResults when bound, so any other type throws
     * ClassCastException.
     */
    public final ArrayList<?> movies;
    public FirebaseAuth auth;
    /**
     * Read only in the constructor. A null value makes WatchListToggleListener skip the remote
     * favorites update.
     */
    public FirebaseUser currentUser;
    /**
     * WatchListToggleListener sets this when it adds a movie; the adapter itself does not read it.
     */
    public e_2 favoritesRef;

    public RecommendedMovieAdapter(Activity activity, ArrayList<?> movies) {
        this.activity = activity;
        this.movies = movies;
        auth = FirebaseAuth.getInstance();
        currentUser = auth.f;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AdHelper.inflate(parent, R.layout.recomannded_movie_list_item, parent, false);
        return new RecommendedMovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RequestCreator request;
        MovieResults movieResults = (MovieResults) this.movies.get(position);

        String posterPath = movieResults.getPosterPath();
        // The id is turned into a String here, and that same string is the key for the watchlist
        // check and both listeners.
        String movieId = String.valueOf(movieResults.getId());
        String movieTitle = movieResults.getTitle();
        String backdropPath = movieResults.getBackdropPath();
        String originalTitle = movieResults.getOriginalTitle();
        // This holds the same value as movieTitle and is passed on as the toggle listener's
        // movieTitle argument.
        String mediaTitle = movieResults.getTitle();
        // The rating is passed on as text, e.g. a vote average of 7.5 becomes "7.5".
        String voteAverage = String.valueOf(movieResults.getVoteAverage());

        ((RecommendedMovieViewHolder) holder).titleText.setText(movieTitle);
        ((RecommendedMovieViewHolder) holder).ratingText.setText(String.valueOf(movieResults.getVoteAverage()));

        Picasso imageLoader = Picasso.get();

        // The poster is tried first, then the backdrop, then the bundled no-image drawable; only
        // null references are checked, not the text "null".
        if (posterPath != null) {
            request = imageLoader.load(ApiConstants.imageBaseUrl + posterPath);
        } else if (backdropPath != null) {
            request = imageLoader.load(ApiConstants.imageBaseUrl + backdropPath);
        } else {
            request = imageLoader.load(R.drawable.no_image_available);
        }

        request.placeholder(R.drawable.image_skeleton);
        request.into(((RecommendedMovieViewHolder) holder).posterImage, null);

        ((RecommendedMovieViewHolder) holder).parentLayout.setOnClickListener(
                new MovieResultClickListener(this, movieId, posterPath, backdropPath, movieTitle, originalTitle, voteAverage)
        );

        // The icon is reset on every bind, so a recycled row shows the watchlist state of the
        // movie it now holds.
        if (AddWatchListMovieDb.isMovieWatchListed(movieId)) {
            ((RecommendedMovieViewHolder) holder).watchListIcon.setImageResource(R.drawable.ic_watch_listed);
        } else {
            ((RecommendedMovieViewHolder) holder).watchListIcon.setImageResource(R.drawable.ic_favorites);
        }

        ((RecommendedMovieViewHolder) holder).favoriteLayout.setOnClickListener(
                new WatchListToggleListener(this, movieId, posterPath, backdropPath, originalTitle, mediaTitle, voteAverage, (RecommendedMovieViewHolder) holder)
        );
    }

    @Override
    public int getItemCount() {
        return this.movies.size();
    }


    public class RecommendedMovieViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView ratingText;
        public ImageView posterImage;
        public LinearLayout parentLayout;
        public ImageView watchListIcon;
        public LinearLayout favoriteLayout;

        public RecommendedMovieViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.movie_title);
            ratingText = itemView.findViewById(R.id.average_rating);
            posterImage = itemView.findViewById(R.id.image_view_center);
            parentLayout = itemView.findViewById(R.id.cast_list_item_parent);
            watchListIcon = itemView.findViewById(R.id.add_to_watch_later);
            favoriteLayout = itemView.findViewById(R.id.favorite_ll);
        }
    }
}
