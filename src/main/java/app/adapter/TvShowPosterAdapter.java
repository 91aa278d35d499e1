/*
 * Shows TVShowResults posters in a RecyclerView of rounded images. Each bind loads the poster, or
 * a no-image drawable when none is usable. It then attaches a TvShowPosterClickListener carrying
 * the show's id, images, names and rating, and that listener receives this adapter.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiConstants;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.tvShowResponse.TVShowResults;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class TvShowPosterAdapter extends RecyclerView.Adapter {

  public final Activity activity;
  public final ArrayList<TVShowResults> tvShows;

  public TvShowPosterAdapter(Activity activity, ArrayList<TVShowResults> tvShows) {
    this.activity = activity;
    this.tvShows = tvShows;
  }

  public class PosterHolder extends RecyclerView.ViewHolder {
    public RoundedImageView posterImage;
    public ConstraintLayout parentLayout;

    public PosterHolder(View itemView) {
      super(itemView);
      posterImage = itemView.findViewById(R.id.image_section_Slider);
      parentLayout = itemView.findViewById(R.id.parent);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.verfication_image_section_item, viewGroup, false);
    return new PosterHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    PosterHolder holder = (PosterHolder) viewHolder;
    // The poster path is read here for the image and read again below for the listener.
    String posterImageUrl = tvShows.get(i).getPosterPath();

    // Three cases: a real path loads from the image base URL, while a null path and the literal
    // text "null" both load the no-image drawable. Each case shows the skeleton placeholder while
    // loading.
    if (posterImageUrl != null) {
      if (!posterImageUrl.equals("null")) {
        com.squareup.picasso.RequestCreator request =
            com.squareup.picasso.Picasso.get().load(ApiConstants.imageBaseUrl + posterImageUrl);
        request.placeholder(R.drawable.image_skeleton);
        request.into(holder.posterImage, null);
      } else {
        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(R.drawable.no_image_available);
        request.placeholder(R.drawable.image_skeleton);
        request.into(holder.posterImage, null);
      }
    } else {
      com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(R.drawable.no_image_available);
      request.placeholder(R.drawable.image_skeleton);
      request.into(holder.posterImage, null);
    }

    // Every field is read from the same tvShows.get(i) entry, so the listener describes the show
    // whose poster was just bound.
    String mediaTvShowId = String.valueOf(tvShows.get(i).getId());
    String mediaTvShowTitle = tvShows.get(i).getName();
    String mediaTvShowBackdrop = tvShows.get(i).getBackdropPath();
    String mediaTvShowOriginalTitle = tvShows.get(i).getOriginalName();
    String mediaTvShowVoteAverage = String.valueOf(tvShows.get(i).getVoteAverage());
    String mediaTvShowPoster = tvShows.get(i).getPosterPath();

    // A fresh listener on each bind keeps a recycled holder from opening the show it displayed
    // before.
    holder.parentLayout.setOnClickListener(
        new TvShowPosterClickListener(
            this,
            mediaTvShowId,
            mediaTvShowPoster,
            mediaTvShowBackdrop,
            mediaTvShowTitle,
            mediaTvShowOriginalTitle,
            mediaTvShowVoteAverage));
  }

  @Override
  public int getItemCount() {
    return tvShows.size();
  }
}
