/*
 * Combines the mini player, now-playing and service playback action sets so the lifecycle can
 * receive them as one argument. Each part is required and stays fixed after construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

public final class RadioLifecyclePlaybackActions {
    private final RadioLifecycleMiniPlayerPlaybackActions miniPlayer;
    private final RadioLifecycleNowPlayingPlaybackActions nowPlaying;
    private final RadioLifecycleServicePlaybackActions service;

    public RadioLifecyclePlaybackActions(
            RadioLifecycleMiniPlayerPlaybackActions miniPlayer,
            RadioLifecycleNowPlayingPlaybackActions nowPlaying,
            RadioLifecycleServicePlaybackActions service
    ) {
        // Checks run in parameter order; if both miniPlayer and service are null, the message is
        // "miniPlayer".
        if (miniPlayer == null) throw new NullPointerException("miniPlayer");
        if (nowPlaying == null) throw new NullPointerException("nowPlaying");
        if (service == null) throw new NullPointerException("service");
        this.miniPlayer = miniPlayer;
        this.nowPlaying = nowPlaying;
        this.service = service;
    }

    public RadioLifecycleMiniPlayerPlaybackActions getMiniPlayer() { return miniPlayer; }

    public RadioLifecycleNowPlayingPlaybackActions getNowPlaying() { return nowPlaying; }

    public RadioLifecycleServicePlaybackActions getService() { return service; }
}
