/*
 * Drives a ViewPager2 poster slider from MovieResults: each page shows a poster, and a tap opens
 * that movie through MovieCardClickListener. When the second-to-last page is bound, notifyRunnable
 * is posted to the pager and appends a copy of the current list, so paging can continue. The
 * movies list is shared with the caller and grows in place.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.movieResponse.MovieResults;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import app.config.ApiConstants;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.ads.AdHelper;

public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * The caller's list is used directly, so its owner sees the growth caused by notifyRunnable.
     */
    public final ArrayList<MovieResults> movies;
    public ViewPager2 viewPager2;

    public MovieListAdapter(Activity activity, ArrayList<MovieResults> movies, ViewPager2 viewPager2) {
        this.activity = activity;
        this.movies = movies;
        this.viewPager2 = viewPager2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieViewHolder(
                AdHelper.inflate(parent, R.layout.verfication_image_section_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieListSlider(((MovieViewHolder) holder).image, movies.get(position));

        String movieId = movies.get(position).getId();
        String moviePosterPath = movies.get(position).getPosterPath();
        String movieTitle = movies.get(position).getTitle();
        ((MovieViewHolder) holder).parentLayout.setOnClickListener(new MovieCardClickListener(this, movieId, moviePosterPath, movieTitle));

        // With 4 movies this fires at position 2; the list grows to 8, and the next trigger is
        // position 6.
        if(position == this.movies.size() - 2){
            // Posting waits until the current layout pass ends, since RecyclerView rejects dataset
            // changes while it computes a layout.
            viewPager2.post(notifyRunnable);
        }
    }

    private void MovieListSlider(ImageView imageView, MovieResults movieResults) {
        String slideImage = movieResults.getPosterPath();
        RequestCreator request;
        // Poster paths are relative and get ApiConstants.imageBaseUrl prepended; null or the text
        // "null" falls back to the no-image drawable.
        if (slideImage != null && !slideImage.equals("null")) {
            request = Picasso.get().load(ApiConstants.imageBaseUrl + slideImage);
        } else {
            request = Picasso.get().load(R.drawable.no_image_available);
        }

        request.placeholder(R.drawable.image_skeleton);
        request.into(imageView, null);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    // Appends the current items again so the slider can keep scrolling.
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            // The list appends itself, doubling in size, and notifyDataSetChanged then rebinds
            // every visible page.
            movies.addAll(movies);
            notifyDataSetChanged();
        }
    };

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public ConstraintLayout parentLayout;

        public MovieViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_section_Slider);
            parentLayout = itemView.findViewById(R.id.parent);
        }
    }
}
