/*
 * Holder for the four callbacks and providers used around playback when opening the dialog:
 * syncing playback state, reading current podcast or audiobook playback, showing the podcast
 * dialog and reading the loading state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public final class RadioNowPlayingDialogPlaybackActions {

    private final Runnable syncPlaybackState;

    private final RadioPodcastPlaybackStateProvider currentPodcastOrAudiobookPlayback;

    private final Runnable showPodcastDialog;

    private final RadioDialogLoadingStateProvider loadingStateProvider;

    /**
     * References are stored as given, without null checks, and never reassigned; each getter
     * returns the same object it was given.
     */
    public RadioNowPlayingDialogPlaybackActions(Runnable syncPlaybackState, RadioPodcastPlaybackStateProvider currentPodcastOrAudiobookPlayback, Runnable showPodcastDialog, RadioDialogLoadingStateProvider loadingStateProvider) {
        this.syncPlaybackState = syncPlaybackState;
        this.currentPodcastOrAudiobookPlayback = currentPodcastOrAudiobookPlayback;
        this.showPodcastDialog = showPodcastDialog;
        this.loadingStateProvider = loadingStateProvider;
    }

    public final RadioPodcastPlaybackStateProvider getCurrentPodcastOrAudiobookPlayback() {
        return this.currentPodcastOrAudiobookPlayback;
    }

    public final RadioDialogLoadingStateProvider getLoadingStateProvider() {
        return this.loadingStateProvider;
    }

    public final Runnable getShowPodcastDialog() {
        return this.showPodcastDialog;
    }

    public final Runnable getSyncPlaybackState() {
        return this.syncPlaybackState;
    }
}
