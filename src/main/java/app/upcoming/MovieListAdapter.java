/*
 * Binds a list of upcoming movies to RecyclerView rows, each showing a poster, title, rating and a
 * watch-later button. onCreateViewHolder inflates the row layout and caches its views in
 * MovieViewHolder. onBindViewHolder fills those views from the item at the position and attaches
 * two new listeners that carry that item's values. The button's tint follows AddWatchListMovieDb:
 * dark when the movie is stored and white otherwise, and MovieWatchListClickListener retints the
 * same holder when the user toggles it.
 */
package app.upcoming;

import androidx.core.graphics.drawable.DrawableCompat;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.config.ApiConstants;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.model.movieResponse.MovieResults;

import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so binding and getItemCount follow whatever the caller's list holds. A
     * change to that list reaches the screen only after a matching notify call on this adapter.
     */
    public final List<MovieResults> movies;
    /**
     * Shared with both click listeners, which use it to show ads, start the detail screen and
     * resolve tint colours.
     */
    public final Activity activity;

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView poster;
        public TextView title;
        public TextView rating;
        public LinearLayout itemLayout;
        public LinearLayout designLayout;
        public AppCompatImageView watchLaterButton;
        public MovieViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.movie_poster);
            title = view.findViewById(R.id.movie_title);
            rating = view.findViewById(R.id.average_rating);
            itemLayout = view.findViewById(R.id.list_item_design);
            designLayout = view.findViewById(R.id.design_LL);
            watchLaterButton = view.findViewById(R.id.add_to_watch_later);
        }
    }


    public MovieListAdapter(List<MovieResults> moviesList, Activity activity) {
        this.movies = moviesList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =  AdHelper.inflate(parent, R.layout.up_coming_movie_list_item, parent, false);
        return new MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
       MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
       MovieResults movie = movies.get(position);
       String posterPath = movie.getPosterPath();
       String movieId = movie.getId();
       String movieTitle = movie.getTitle();
       String backdropPath = movie.getBackdropPath();
       String originalTitle = movie.getOriginalTitle();
       // Holds the same value as movieTitle, and it is the one passed as the watchlist listener's
       // title.
       String movieName = movie.getTitle();
       String voteAverage = movie.getVoteAverage();
       movieViewHolder.title.setText(movieTitle);
       movieViewHolder.rating.setText(movie.getVoteAverage());
       Picasso ob = Picasso.get();
       RequestCreator ob2;
       // The image falls through poster, then backdrop, then a bundled drawable. For example, a
       // null poster with backdrop "/b.jpg" loads imageBaseUrl + "/b.jpg".
       if (posterPath != null){
           ob2 =  ob.load(ApiConstants.imageBaseUrl+posterPath);
       }else if (backdropPath != null){
           ob2 =  ob.load(ApiConstants.imageBaseUrl+backdropPath);
       }else {
           ob2 = ob.load(R.drawable.no_image_available);
       }
       // The skeleton drawable shows while the request loads, covering whatever a recycled row
       // displayed before.
       ob2.placeholder(R.drawable.image_skeleton);
       ob2.into(movieViewHolder.poster, null);
       // A new listener is attached on every bind so a recycled row never acts on the movie it
       // showed earlier.
       movieViewHolder.itemLayout.setOnClickListener(new MovieDetailClickListener(this, movieId, posterPath, backdropPath, movieTitle, originalTitle, voteAverage));
       Drawable unwrapped = DrawableCompat.wrap(movieViewHolder.watchLaterButton.getDrawable());
       // Both branches set a tint because a recycled holder may still carry the tint of a movie in
       // the opposite state.
       if (AddWatchListMovieDb.isMovieWatchListed(movieId)){
           DrawableCompat.setTint(unwrapped, ContextCompat.getColor(activity , R.color.overlay_dark_20));
       }else {
           DrawableCompat.setTint(unwrapped, ContextCompat.getColor(activity , android.R.color.white));
       }
       movieViewHolder.watchLaterButton.setImageDrawable(unwrapped);
       // The watchlist listener takes originalTitle before the title, the reverse of the detail
       // listener's argument order.
       movieViewHolder.watchLaterButton.setOnClickListener(new MovieWatchListClickListener(this, movieId, posterPath, backdropPath, originalTitle, movieName, voteAverage, movieViewHolder));
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

}
