/*
 * Carries the state, content-provider and playback-provider groups as one object for the snapshot
 * controller's single-argument constructor. Each group is null-checked here, and a null one raises
 * a NullPointerException that names it. The getters return the same references the constructor
 * received, and the controller checks them again when it unpacks them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import java.util.Objects;

/**
 * Grouped wrapper for snapshot controller dependencies.
 */
public final class RadioNowPlayingSnapshotControllerContext {
    private final RadioNowPlayingSnapshotStateContext state;
    private final RadioNowPlayingSnapshotContentProviders contentProviders;
    private final RadioNowPlayingSnapshotPlaybackProviders playbackProviders;

    public RadioNowPlayingSnapshotControllerContext(
            RadioNowPlayingSnapshotStateContext state,
            RadioNowPlayingSnapshotContentProviders contentProviders,
            RadioNowPlayingSnapshotPlaybackProviders playbackProviders) {
        this.state = Objects.requireNonNull(state, "state == null");
        this.contentProviders = Objects.requireNonNull(contentProviders, "contentProviders == null");
        this.playbackProviders = Objects.requireNonNull(playbackProviders, "playbackProviders == null");
    }

    public final RadioNowPlayingSnapshotStateContext getState() {
        return state;
    }

    public final RadioNowPlayingSnapshotContentProviders getContentProviders() {
        return contentProviders;
    }

    public final RadioNowPlayingSnapshotPlaybackProviders getPlaybackProviders() {
        return playbackProviders;
    }
}
