/*
 * Binds CrewTV entries, which are TV titles, to the same row layout the movie list uses, showing
 * poster, name and rating. The watchlist icon is set from AddWatchListTvShowDB rather than the
 * movie store. Each bind attaches TvShowDetailClickListener to the row and
 * TvShowWatchlistClickListener to the favorite area. Both receive this adapter, so its activity,
 * user and dbRef fields are shared with them.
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
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.model.castTV.CrewTV;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

public class CrewListAdapter extends RecyclerView.Adapter {

  public Activity activity;
  public ArrayList<CrewTV> crewList;
  public FirebaseAuth auth;
  public FirebaseUser user;
  /**
   * Not assigned in this class; it is left for the listeners that receive the adapter.
   */
  public c.f.d.q.e_2 dbRef;

  public CrewListAdapter(Activity activity, ArrayList<CrewTV> crewList) {
    this.activity = activity;
    this.crewList = crewList;
    auth = FirebaseAuth.getInstance();
    // The user is read once, when the adapter is built, and is not refreshed on later binds.
    user = auth.f;
  }

  public class CrewHolder extends RecyclerView.ViewHolder {
    public ImageView posterImage;
    public ImageView watchLaterIcon;
    public TextView titleText;
    public TextView ratingText;
    public LinearLayout itemLayout;
    public LinearLayout designLayout;
    public LinearLayout favoriteLayout;

    public CrewHolder(View itemView) {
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
    return new CrewHolder(v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    // The cast is safe only because onCreateViewHolder returns CrewHolder for every view type.
    CrewHolder holder = (CrewHolder) viewHolder;
    CrewTV crew = crewList.get(i);

    String posterPath = crew.getPosterPath();
    String movieId = String.valueOf(crew.getId());
    // TV entries carry name and originalName instead of title; name feeds both the title and
    // movieTitle values.
    String title = crew.getName();
    // A missing backdrop stays null, so the listeners and the detail screen see it missing.
    String backDropPath = crew.getBackdropPath();
    String originalTitle = crew.getOriginalName();
    String movieTitle = crew.getName();
    String voteAverageString = String.valueOf(crew.getVoteAverage());

    holder.titleText.setText(movieTitle);
    holder.ratingText.setText(voteAverageString);

    // With no poster path, the backdrop path is loaded instead; the skeleton placeholder stays
    // until the image arrives.
    com.squareup.picasso.RequestCreator request =
        com.squareup.picasso.Picasso.get()
            .load(
                ApiConstants.imageBaseUrl
                    + ((posterPath != null) ? posterPath : backDropPath));
    request.placeholder(R.drawable.image_skeleton);
    request.into(holder.posterImage, null);

    // The detail listener takes the title before the backdrop path, which is the reverse of the
    // movie adapter's MovieDetailClickListener call.
    holder.itemLayout.setOnClickListener(
        new TvShowDetailClickListener(
            this, movieId, posterPath, title, backDropPath, originalTitle, voteAverageString));

    // Both icon states are set on every bind because a recycled holder still shows the previous
    // row's icon.
    if (AddWatchListTvShowDB.isTvShowWatchListed(movieId)) {
      holder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);
    } else {
      holder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);
    }

    // A new listener is built on every bind so the favorite area always acts on the item currently
    // bound to this holder.
    holder.favoriteLayout.setOnClickListener(
        new TvShowWatchlistClickListener(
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
    return crewList.size();
  }
}
