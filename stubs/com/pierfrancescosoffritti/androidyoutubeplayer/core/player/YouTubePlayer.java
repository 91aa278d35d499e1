// Stand-in for android-youtube-player's core.player.YouTubePlayer (not served here): the player a
// YouTubePlayerView hands to its listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {
    /** Loads the video and starts playing it. */
    void loadVideo(String videoId, float startSeconds);

    /** Loads the video without playing it. */
    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();

    boolean addListener(YouTubePlayerListener listener);
}
