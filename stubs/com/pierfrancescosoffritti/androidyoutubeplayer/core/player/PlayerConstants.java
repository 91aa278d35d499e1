// Stand-in for android-youtube-player's core.player.PlayerConstants: the play states a
// YouTubePlayer reports to its listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public final class PlayerConstants {
    private PlayerConstants() {
    }

    public enum PlayerState {
        UNSTARTED, VIDEO_CUED, PLAYING, PAUSED
    }
}
