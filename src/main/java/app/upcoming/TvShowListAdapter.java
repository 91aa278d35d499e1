/*
 * Binds a list of TV shows to the same row layout the movie adapter uses, with a poster, name,
 * rating and watch-later button. onCreateViewHolder inflates the row and caches its views in
 * TvShowViewHolder. onBindViewHolder fills them from the show at the position and attaches new
 * listeners carrying that show's values. The id and vote average are turned into strings here,
 * because the listeners, the intent extras and AddWatchListTvShowDB all take text. The button tint
 * reflects whether AddWatchListTvShowDB holds the show.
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
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.model.tvShowResponse.TVShowResults;

import java.util.List;

public class TvShowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so binding and getItemCount follow the caller's list. Changes show up
     * only after the matching notify call on this adapter.
     */
    public final List<TVShowResults> shows;
    public final Activity activity;

    /**
     * Looks up the same view ids as the movie holder, since both adapters inflate
     * up_coming_movie_list_item.
     */
    public class TvShowViewHolder extends RecyclerView.ViewHolder {
        public ImageView poster;
        public TextView title;
        public TextView rating;
        public LinearLayout itemLayout;
        public LinearLayout designLayout;
        public AppCompatImageView watchLaterButton;
        public TvShowViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.movie_poster);
            title = view.findViewById(R.id.movie_title);
            rating = view.findViewById(R.id.average_rating);
            itemLayout = view.findViewById(R.id.list_item_design);
            designLayout = view.findViewById(R.id.design_LL);
            watchLaterButton = view.findViewById(R.id.add_to_watch_later);
        }
    }


    public TvShowListAdapter(List<TVShowResults> moviesList, Activity activity) {
        this.shows = moviesList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =  AdHelper.inflate(parent, R.layout.up_coming_movie_list_item, parent, false);
        return new TvShowViewHolder( itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TvShowViewHolder tvShowViewHolder = (TvShowViewHolder) holder;
        TVShowResults show = shows.get(position);
        String posterPath = show.getPosterPath();
        // Converted with String.valueOf, so an id of 1399 becomes "1399". That text is the key for
        // watchlist lookups and for the detail intent.
        String showId = String.valueOf(show.getId());
        String showName = show.getName();
        String backdropPath = show.getBackdropPath();
        String originalName = show.getOriginalName();
        String mediaName = show.getName();
        // Formatted the same way as the rating view's text on the next lines, so the stored and
        // displayed values match, e.g. 8.4 as "8.4".
        String voteAverage = String.valueOf(show.getVoteAverage());
        tvShowViewHolder.title.setText(showName);
        tvShowViewHolder.rating.setText(String.valueOf(show.getVoteAverage()));
        Picasso ob = Picasso.get();
        RequestCreator ob2;
        // The image falls back from poster to backdrop to a bundled drawable. For example, a null
        // poster with backdrop "/b.jpg" loads imageBaseUrl + "/b.jpg".
        if (posterPath != null){
            ob2 =  ob.load(ApiConstants.imageBaseUrl+posterPath);
        }else if (backdropPath != null){
            ob2 =  ob.load(ApiConstants.imageBaseUrl+backdropPath);
        }else {
            ob2 = ob.load(R.drawable.no_image_available);
        }
        // The skeleton shows until the image arrives, hiding what a recycled row displayed before.
        ob2.placeholder(R.drawable.image_skeleton);
        ob2.into(tvShowViewHolder.poster, null);
        // New listeners are set on every bind so a recycled row cannot act on a show it displayed
        // earlier.
        tvShowViewHolder.itemLayout.setOnClickListener(new TvShowDetailClickListener(this, showId, posterPath, backdropPath, showName, originalName, voteAverage));
        Drawable unwrapped = DrawableCompat.wrap(tvShowViewHolder.watchLaterButton.getDrawable());
        // Both branches set a tint because a recycled holder can keep the colour of a show in the
        // opposite state.
        if (AddWatchListTvShowDB.isTvShowWatchListed(showId)){
            DrawableCompat.setTint(unwrapped, ContextCompat.getColor(activity , R.color.overlay_dark_20));
        }else {
            DrawableCompat.setTint(unwrapped, ContextCompat.getColor(activity , android.R.color.white));
        }
        tvShowViewHolder.watchLaterButton.setImageDrawable(unwrapped);
        // originalName goes before mediaName, matching TvShowWatchListClickListener's parameter
        // order, which is the reverse of the detail listener's.
        tvShowViewHolder.watchLaterButton.setOnClickListener(new TvShowWatchListClickListener(this, showId, posterPath, backdropPath, originalName, mediaName, voteAverage, tvShowViewHolder));
    }

    @Override
    public int getItemCount() {
        return shows.size();
    }

}
