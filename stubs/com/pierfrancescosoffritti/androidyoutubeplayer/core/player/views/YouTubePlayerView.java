// Stand-in for android-youtube-player's core.player.views.YouTubePlayerView: a FrameLayout holding
// the app's player UI and a player that keeps the video id and play state but renders no video.
// As a lifecycle observer it pauses on stop and drops its listeners on destroy.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the layout in place of the player's own controls and returns its root. */
    public View inflateCustomPlayerUi(int layoutId) {
        removeAllViews();
        View ui = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(ui);
        return ui;
    }

    /** The player is always ready here, so each new listener gets onReady on the main thread. */
    public boolean addYouTubePlayerListener(final YouTubePlayerListener listener) {
        boolean added = player.addListener(listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onReady(player));
        return added;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            player.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            player.listeners.clear();
        }
    }

    private static final class Player implements YouTubePlayer {
        final List<YouTubePlayerListener> listeners = new ArrayList<>();
        String videoId;
        PlayerState state = PlayerState.UNSTARTED;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            setState(PlayerState.PLAYING);
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            setState(PlayerState.VIDEO_CUED);
        }

        @Override
        public void play() {
            if (videoId != null) {
                setState(PlayerState.PLAYING);
            }
        }

        @Override
        public void pause() {
            if (state == PlayerState.PLAYING) {
                setState(PlayerState.PAUSED);
            }
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }

        private void setState(PlayerState newState) {
            if (newState != state) {
                state = newState;
                for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onStateChange(this, newState);
                }
            }
        }
    }
}
