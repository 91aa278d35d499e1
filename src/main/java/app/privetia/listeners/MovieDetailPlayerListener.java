/*
 * Runs once the YouTube player is ready. It attaches a MovieDetailPlayerController, kept in
 * activity.sharedSettings, and then checks the first key in the static
 * MovieDetailActivity.tempList. A usable key is played; otherwise the player is hidden and a still
 * image fills expandedImage. The list must be filled before this runs, as
 * MovieDetailTrailerListener does before registering this listener.
 */
package app.privetia.listeners;

import android.view.View;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.activity.MovieDetailActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

import app.config.ApiConstants;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.player.MovieDetailPlayerController;

public class MovieDetailPlayerListener extends AbstractYouTubePlayerListener {
    public final MovieDetailTrailerListener holder;

    public MovieDetailPlayerListener(MovieDetailTrailerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // The controller is built from the activity's custom UI, the ready player, the player view
        // and the play button, and it is added to the player so it receives this player's events.
        holder.activity.sharedSettings = new MovieDetailPlayerController(holder.activity, holder.activity.customPlayerUi, youTubePlayer, holder.activity.youtubePlayer, holder.activity.playButton);
        youTubePlayer.addListener(holder.activity.sharedSettings);
        RequestCreator builder;
        StringBuilder temp;
        // An empty key list, or a first key that is null or the text "null", hides the player and
        // shows an image; both branches do the same.
        if (!MovieDetailActivity.tempList.isEmpty()) {
            // Only the first key is checked, so a valid first key plays even if later keys are
            // null.
            if (MovieDetailActivity.tempList.get(0) == null || MovieDetailActivity.tempList.get(0).equals("null")) {
                // The app bar offset listener is registered only in this no-video path, before the
                // image view replaces the player.
                MovieDetailActivity.addAppBarOffsetListener(holder.activity);
                holder.activity.youtubePlayer.setVisibility(View.GONE);
                holder.activity.expandedImage.setVisibility(View.VISIBLE);
                // The image is chosen in this order: posterPath, then backdropPath, then the
                // bundled no_image_available drawable. For example, a null posterPath with
                // backdropPath "/b.jpg" loads ApiConstants.imageBaseUrl + "/b.jpg".
                if (holder.activity.posterPath == null) {
                    if (holder.activity.backdropPath != null) {
                        temp = new StringBuilder();
                        builder = Picasso.get().load(temp.append(ApiConstants.imageBaseUrl).append(holder.activity.backdropPath).toString());
                    } else {
                        builder = Picasso.get().load(R.drawable.no_image_available);
                    }
                } else {
                    temp = new StringBuilder();
                    builder = Picasso.get().load(temp.append(ApiConstants.imageBaseUrl).append(holder.activity.posterPath).toString());
                }
                // A null callback means load success or failure is not reported back.
                builder.into(holder.activity.expandedImage, null);
                return;
            }
        } else {
            MovieDetailActivity.addAppBarOffsetListener(holder.activity);
            holder.activity.youtubePlayer.setVisibility(View.GONE);
            holder.activity.expandedImage.setVisibility(View.VISIBLE);
            if (holder.activity.posterPath == null) {
                if (holder.activity.backdropPath != null) {
                    temp = new StringBuilder();
                    builder = Picasso.get().load(temp.append(ApiConstants.imageBaseUrl).append(holder.activity.backdropPath).toString());
                } else {
                    builder = Picasso.get().load(R.drawable.no_image_available);
                }
            } else {
                temp = new StringBuilder();
                builder = Picasso.get().load(temp.append(ApiConstants.imageBaseUrl).append(holder.activity.posterPath).toString());
            }
            builder.into(holder.activity.expandedImage, null);
            return;
        }
        // A start time of 0f plays from the beginning; the activity lifecycle is passed so the
        // utility can choose between loading and cueing.
        YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, holder.activity.getLifecycle(), MovieDetailActivity.tempList.get(0), 0f);
    }
}
