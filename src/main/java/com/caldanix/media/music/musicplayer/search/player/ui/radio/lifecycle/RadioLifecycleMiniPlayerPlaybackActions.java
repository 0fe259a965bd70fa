/*
 * Stores four mini player playback callbacks: refreshing the current song, attaching the metadata
 * listener, syncing playback state from the service, and syncing play/pause on resume. The set
 * forms the miniPlayer part of RadioLifecyclePlaybackActions.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

public final class RadioLifecycleMiniPlayerPlaybackActions {
    private final Runnable refreshCurrentSong;
    /**
     * The matching detach callback is held in RadioLifecycleServiceCleanupActions, not here.
     */
    private final Runnable attachMetadataListener;
    private final Runnable syncPlaybackStateFromService;
    /**
     * Stored independently of syncPlaybackStateFromService, so either one can be run without the
     * other.
     */
    private final Runnable syncPlayPauseFromServiceOnResume;

    public RadioLifecycleMiniPlayerPlaybackActions(
            Runnable refreshCurrentSong,
            Runnable attachMetadataListener,
            Runnable syncPlaybackStateFromService,
            Runnable syncPlayPauseFromServiceOnResume
    ) {
        // Checks run in parameter order; the first null argument names the exception.
        if (refreshCurrentSong == null) throw new NullPointerException("refreshCurrentSong");
        if (attachMetadataListener == null) throw new NullPointerException("attachMetadataListener");
        if (syncPlaybackStateFromService == null) throw new NullPointerException("syncPlaybackStateFromService");
        if (syncPlayPauseFromServiceOnResume == null) throw new NullPointerException("syncPlayPauseFromServiceOnResume");
        this.refreshCurrentSong = refreshCurrentSong;
        this.attachMetadataListener = attachMetadataListener;
        this.syncPlaybackStateFromService = syncPlaybackStateFromService;
        this.syncPlayPauseFromServiceOnResume = syncPlayPauseFromServiceOnResume;
    }

    public Runnable getAttachMetadataListener() { return attachMetadataListener; }

    public Runnable getRefreshCurrentSong() { return refreshCurrentSong; }

    public Runnable getSyncPlayPauseFromServiceOnResume() { return syncPlayPauseFromServiceOnResume; }

    public Runnable getSyncPlaybackStateFromService() { return syncPlaybackStateFromService; }
}
