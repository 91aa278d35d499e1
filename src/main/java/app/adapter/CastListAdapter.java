/*
 * Binds CastCasting movie entries to RecyclerView rows that show a poster, a title, a rating and a
 * watchlist icon. Each bind reads one entry, loads its image, sets the icon from
 * AddWatchListMovieDb and attaches two listeners: MovieDetailClickListener on the row and
 * CrewWatchlistClickListener on the favorite area. Both listeners read activity, user and dbRef
 * back from this adapter, so those public fields are shared state. dbRef is assigned by the
 * watchlist listener, not here.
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

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.model.castMovies.CastCasting;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

public class CastListAdapter extends RecyclerView.Adapter {

  public Activity activity;
  public ArrayList<CastCasting> castList;
  public FirebaseAuth auth;
  public FirebaseUser user;
  /**
   * Not assigned in this class; CrewWatchlistClickListener stores the remote reference here when
   * it adds a movie for a non-null user.
   */
  public c.f.d.q.e_2 dbRef;

  public CastListAdapter(Activity activity, ArrayList<CastCasting> castList) {
    this.activity = activity;
    this.castList = castList;
    auth = FirebaseAuth.getInstance();
    // The user is read once, at construction. Its listeners see a later sign-in or sign-out only
    // if this field is reassigned.
    user = auth.f;
  }

  /**
   * The watchlist listener keeps this holder so it can swap watchLaterIcon right after a toggle,
   * without a rebind.
   */
  public class CastHolder extends RecyclerView.ViewHolder {
    public ImageView posterImage;
    public ImageView watchLaterIcon;
    public TextView titleText;
    public LinearLayout itemLayout;
    public TextView ratingText;
    public LinearLayout designLayout;
    public LinearLayout favoriteLayout;

    public CastHolder(View itemView) {
      super(itemView);
      posterImage = itemView.findViewById(R.id.movie_poster);
      titleText = itemView.findViewById(R.id.movie_title);
      ratingText = itemView.findViewById(R.id.average_rating);
      itemLayout = itemView.findViewById(R.id.list_item_design);
      designLayout = itemView.findViewById(R.id.design_LL);
      watchLaterIcon = itemView.findViewById(R.id.add_to_watch_later);
      favoriteLayout = itemView.findViewById(R.id.favorite_ll);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.up_coming_movie_list_item, viewGroup, false);
    return new CastHolder(v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    CastHolder holder = (CastHolder) viewHolder;
    // Position i indexes castList directly; getItemCount returns its size, so the two stay in
    // step.
    CastCasting casting = castList.get(i);

    String posterPath = casting.getPosterPath();
    // The numeric id becomes a string once and is used as the key for both the local watchlist
    // lookup and the listeners.
    String movieId = String.valueOf(casting.getId());
    String title = casting.getTitle();
    // A missing backdrop stays null, so the listeners and the detail screen see it missing.
    String backDropPath = casting.getBackdropPath();
    String originalTitle = casting.getOriginalTitle();
    String movieTitle = casting.getTitle();
    String voteAverageString = String.valueOf(casting.getVoteAverage());

    holder.titleText.setText(title);
    holder.ratingText.setText(voteAverageString);

    // The poster path is preferred, and the backdrop path is used only when the poster is null;
    // the skeleton placeholder shows while the image loads.
    com.squareup.picasso.RequestCreator request =
        com.squareup.picasso.Picasso.get()
            .load(
                ApiConstants.imageBaseUrl
                    + ((posterPath != null) ? posterPath : backDropPath));
    request.placeholder(R.drawable.image_skeleton);
    request.into(holder.posterImage, null);

    // Arguments follow MovieDetailClickListener's order: id, poster, backdrop, title, original
    // title, rating.
    holder.itemLayout.setOnClickListener(
        new MovieDetailClickListener(
            this, movieId, posterPath, backDropPath, title, originalTitle, voteAverageString));

    // A recycled holder still shows its previous item's icon, so both states are set here.
    if (AddWatchListMovieDb.isMovieWatchListed(movieId)) {
      holder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);
    } else {
      holder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);
    }

    // That constructor takes originalTitle before title, so movieTitle lands in its title field. A
    // fresh listener on each bind keeps a recycled row from toggling the previous item.
    holder.favoriteLayout.setOnClickListener(
        new CrewWatchlistClickListener(
            this,
            movieId,
            posterPath,
            backDropPath,
            originalTitle,
            movieTitle,
            voteAverageString,
            holder));
  }

  @Override
  public int getItemCount() {
    return castList.size();
  }
}
