/*
 * Listens both to the YouTube player and to clicks on two views. A click calls pause or play
 * depending on playing. onStateChange sets playing and the button icon from the state the player
 * reports. So the flag changes only when the player reports a new state, not at the moment of the
 * click.
 */
package app.player;

import android.view.View;
import android.widget.ImageButton;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ralvoto.privetia.activity.MovieDetailActivity;

/**
 * Drives the trailer's custom player UI and the toolbar play button: a tap on either plays or
 * pauses the trailer, and the button's icon follows the player's state.
 */
public class MovieDetailPlayerController extends AbstractYouTubePlayerListener implements View.OnClickListener {
    public final YouTubePlayer player;
    public final ImageButton playButton;
    /**
     * True only in the PLAYING state. Buffering, paused or ended all count as not playing, so a
     * tap in any of those states calls play.
     */
    public boolean playing;

    public MovieDetailPlayerController(MovieDetailActivity activity, View customPlayerUi, YouTubePlayer player,
                                       YouTubePlayerView playerView, ImageButton playButton) {
        this.player = player;
        this.playButton = playButton;
        customPlayerUi.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // Starts with the play icon, which matches playing's default of false.
        playButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void onClick(View view) {
        if (playing) {
            player.pause();
        } else {
            player.play();
        }
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        playing = state == PlayerConstants.PlayerState.PLAYING;
        // The icon is derived from the same comparison, so the button always shows pause while
        // playing and play otherwise.
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
