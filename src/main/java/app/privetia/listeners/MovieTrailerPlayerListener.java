/*
 * Sets up the movie detail header once the embedded YouTube player is ready. It installs a
 * MovieDetailPlayerController as the player's listener, then either loads the first trailer id
 * from MovieDetailActivity.tempList or, when there is none, hides the player and shows a still
 * image in its place.
 */
package app.privetia.listeners;

import android.view.View;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.activity.MovieDetailActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

import app.config.ApiConstants;
import app.player.MovieDetailPlayerController;

public class MovieTrailerPlayerListener extends AbstractYouTubePlayerListener
{
    public final MovieTrailerListener holder;

    public MovieTrailerPlayerListener(MovieTrailerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {

        // The controller is kept in the activity's sharedSettings field and is registered before
        // any video is loaded, so it gets that video's events.
        holder.activity.sharedSettings=new MovieDetailPlayerController(holder.activity,holder.activity.customPlayerUi,youTubePlayer,holder.activity.youtubePlayer,holder.activity.playButton);
        youTubePlayer.addListener(holder.activity.sharedSettings);
        if(!MovieDetailActivity.tempList.isEmpty()){

            // a null or a literal "null" string in the first slot counts as having no trailer.
            if(MovieDetailActivity.tempList.get(0) == null||MovieDetailActivity.tempList.get(0).equals("null")){

                // no usable trailer: show the poster image instead
                holder.activity.addAppBarOffsetListener(holder.activity);
                // Unlike the empty-list branch, this one also pauses the player before hiding it.
                youTubePlayer.pause();
                holder.activity.youtubePlayer.setVisibility(View.GONE);
                holder.activity.expandedImage.setVisibility(View.VISIBLE);
                com.squareup.picasso.RequestCreator imageRequest;
                // The image source falls back in order: poster, then backdrop, then the bundled
                // no_image_available drawable. For example, a null poster with a backdrop path
                // loads the image base URL plus the backdrop path.
                if(holder.activity.posterPath!=null){
                    imageRequest = com.squareup.picasso.Picasso.get().load(ApiConstants.imageBaseUrl+holder.activity.posterPath);
                }
                else if(holder.activity.backdropPath!=null){

                    imageRequest = com.squareup.picasso.Picasso.get().load(ApiConstants.imageBaseUrl+holder.activity.backdropPath);

                }
                else{
                    imageRequest = com.squareup.picasso.Picasso.get().load(R.drawable.no_image_available);
                }
                // A null callback means nothing is told whether the load succeeds or fails.
                imageRequest.into(holder.activity.expandedImage,null);
                return;
            }

            // YouTubePlayerUtils plays the video when the lifecycle is resumed and only cues it
            // otherwise, starting at 0 seconds.
            YouTubePlayerUtils.loadOrCueVideo(youTubePlayer,holder.activity.getLifecycle(),MovieDetailActivity.tempList.get(0),0);
        }
        else{
            // An empty list gets the same image fallback, including the app bar offset listener,
            // but the player is not paused.
            holder.activity.addAppBarOffsetListener(holder.activity);
            holder.activity.youtubePlayer.setVisibility(View.GONE);
            holder.activity.expandedImage.setVisibility(View.VISIBLE);
            com.squareup.picasso.RequestCreator imageRequest;
            if(holder.activity.posterPath!=null){
                imageRequest = com.squareup.picasso.Picasso.get().load(ApiConstants.imageBaseUrl+holder.activity.posterPath);
            }
            else if(holder.activity.backdropPath!=null){

                imageRequest = com.squareup.picasso.Picasso.get().load(ApiConstants.imageBaseUrl+holder.activity.backdropPath);

            }
            else{
                imageRequest = com.squareup.picasso.Picasso.get().load(R.drawable.no_image_available);
            }
            imageRequest.into(holder.activity.expandedImage,null);

        }
    }
}
