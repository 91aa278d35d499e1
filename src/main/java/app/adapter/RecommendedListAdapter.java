/*
 * Binds MovieTvDB items into recommendation rows for either movies or TV shows, chosen by the
 * mediaType given at construction. Each bind loads an image with a fallback chain and sets the
 * watchlist icon from the matching local store. For "movie" or "tvShow" it also attaches the
 * matching watchlist listener to the favorite area. Every row gets a MediaDetailClickListener that
 * forwards mediaType to the detail screen. Those listeners read context, user, mediaType and dbRef
 * from this adapter.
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

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.db.MovieTvDB;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

public class RecommendedListAdapter extends RecyclerView.Adapter {

  public final Context context;
  public final ArrayList<MovieTvDB> movieList;
  /**
   * Expected values are "movie" or "tvShow"; it picks the watchlist store and listener and is
   * passed on to the detail screen.
   */
  public final String mediaType;
  public FirebaseAuth auth;
  public FirebaseUser user;
  /**
   * Not assigned in this class; MovieWatchlistClickListener and TvWatchlistClickListener store the
   * last added item's remote reference here.
   */
  public c.f.d.q.e_2 dbRef;

  public RecommendedListAdapter(
          Context context, ArrayList<MovieTvDB> movieList, String mediaType) {
    this.context = context;
    this.movieList = movieList;
    this.mediaType = mediaType;
    auth = FirebaseAuth.getInstance();
    // The user is read once at construction, so it is not refreshed when rows are bound.
    user = auth.f;
  }

  public class RecommendedHolder extends RecyclerView.ViewHolder {
    public ImageView posterImage;
    public TextView titleText;
    public LinearLayout castLayout;
    public TextView ratingText;
    public ImageView watchLaterIcon;
    public LinearLayout favoriteLayout;

    public RecommendedHolder(View itemView) {
      super(itemView);
      titleText = itemView.findViewById(R.id.movie_title);
      ratingText = itemView.findViewById(R.id.average_rating);
      posterImage = itemView.findViewById(R.id.image_view_center);
      castLayout = itemView.findViewById(R.id.cast_list_item_parent);
      watchLaterIcon = itemView.findViewById(R.id.add_to_watch_later);
      favoriteLayout = itemView.findViewById(R.id.favorite_ll);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.recomannded_movie_list_item, viewGroup, false);
    return new RecommendedHolder(v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    RecommendedHolder holder = (RecommendedHolder) viewHolder;
    // Position i indexes movieList directly, matching getItemCount.
    MovieTvDB movieTvDB = movieList.get(i);

    String movieId = String.valueOf(movieTvDB.getId());
    String title = movieTvDB.getTitle();
    String backdropPath = movieTvDB.getBackdropPath();
    String originalTitle = movieTvDB.getOriginalTitle();
    String movieTitle = movieTvDB.getTitle();
    String voteAverageString = String.valueOf(movieTvDB.getVoteAverage());
    String posterPath = movieTvDB.getPosterPath();

    holder.titleText.setText(title);
    holder.ratingText.setText(String.valueOf(movieTvDB.getVoteAverage()));

    com.squareup.picasso.RequestCreator request;
    // Three cases: a poster path loads the poster, no poster and no backdrop loads the bundled
    // no-image drawable, and otherwise the backdrop loads. No placeholder is set here, unlike the
    // other adapters.
    if (posterPath != null) {
      request = com.squareup.picasso.Picasso.get().load(ApiConstants.imageBaseUrl + posterPath);
    } else if (backdropPath == null) {
      request = com.squareup.picasso.Picasso.get().load(R.drawable.no_image_available);
    } else {
      request = com.squareup.picasso.Picasso.get().load(ApiConstants.imageBaseUrl + backdropPath);
    }
    request.into(holder.posterImage, null);

      // For any value other than "movie" or "tvShow", neither case runs. The icon and favorite
      // listener then keep whatever the layout or an earlier bind left on this holder.
      switch (mediaType) {
          case "movie":
              // Both icon states are set because recycled holders keep the previous item's icon.
              if (AddWatchListMovieDb.isMovieWatchListed(movieId)) {
                  holder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);
              } else {
                  holder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);
              }

              holder.favoriteLayout.setOnClickListener(
                      new MovieWatchlistClickListener(
                              this,
                              movieId,
                              posterPath,
                              backdropPath,
                              originalTitle,
                              movieTitle,
                              voteAverageString,
                              holder));
              break;
          case "tvShow":
              if (AddWatchListTvShowDB.isTvShowWatchListed(movieId)) {
                  holder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);
              } else {
                  holder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);
              }

              holder.favoriteLayout.setOnClickListener(
                      new TvWatchlistClickListener(
                              this,
                              movieId,
                              posterPath,
                              backdropPath,
                              originalTitle,
                              movieTitle,
                              voteAverageString,
                              holder));
              break;
      }

    // The detail listener is attached for every media type, outside the switch.
    holder.castLayout.setOnClickListener(
        new MediaDetailClickListener(
            this, movieId, posterPath, backdropPath, title, originalTitle, voteAverageString));
  }

  @Override
  public int getItemCount() {
    return movieList.size();
  }
}
