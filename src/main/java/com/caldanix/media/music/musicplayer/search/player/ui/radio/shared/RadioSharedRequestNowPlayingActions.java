/*
 * Carries the seven callbacks the host supplies for the shared now-playing flow.
 * RadioSharedRequestFragmentController calls none of them itself and passes every one to
 * RadioSharedNowPlayingFragmentCoordinator.consume. In that call, a mini-state setter and a
 * radio-request callback sit between these arguments, so match them by getter name, not by
 * position. All fields are final and assigned once.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioDialogOpenArtworkForceRefreshAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioRecordingItemAction;

public final class RadioSharedRequestNowPlayingActions {

    /**
     * Runnables take no arguments, so whatever they act on must already be captured when the host
     * builds them.
     */
    private final Runnable dismissRadioDialog;
    private final Runnable showPodcastDialog;
    private final RadioRecordingItemAction openRecording;
    private final RadioDialogOpenArtworkForceRefreshAction forceArtworkRefresh;
    private final RadioPendingStationAction cachePendingMiniStation;
    private final RadioSharedNowPlayingBooleanAction showRadioDialog;
    private final Runnable openMiniBrowseContext;

    /**
     * The three Runnable parameters share one type, so swapping two of them compiles silently.
     * Only the typed callbacks are guarded against mix-ups by the compiler.
     */
    public RadioSharedRequestNowPlayingActions(
            @NonNull Runnable dismissRadioDialog,
            @NonNull Runnable showPodcastDialog,
            @NonNull RadioRecordingItemAction openRecording,
            @NonNull RadioDialogOpenArtworkForceRefreshAction forceArtworkRefresh,
            @NonNull RadioPendingStationAction cachePendingMiniStation,
            @NonNull RadioSharedNowPlayingBooleanAction showRadioDialog,
            @NonNull Runnable openMiniBrowseContext
    ) {
        this.dismissRadioDialog = dismissRadioDialog;
        this.showPodcastDialog = showPodcastDialog;
        this.openRecording = openRecording;
        this.forceArtworkRefresh = forceArtworkRefresh;
        this.cachePendingMiniStation = cachePendingMiniStation;
        this.showRadioDialog = showRadioDialog;
        this.openMiniBrowseContext = openMiniBrowseContext;
    }

    public final RadioPendingStationAction getCachePendingMiniStation() {
        return cachePendingMiniStation;
    }

    public final Runnable getDismissRadioDialog() {
        return dismissRadioDialog;
    }

    public final RadioDialogOpenArtworkForceRefreshAction getForceArtworkRefresh() {
        return forceArtworkRefresh;
    }

    public final Runnable getOpenMiniBrowseContext() {
        return openMiniBrowseContext;
    }

    public final RadioRecordingItemAction getOpenRecording() {
        return openRecording;
    }

    public final Runnable getShowPodcastDialog() {
        return showPodcastDialog;
    }

    public final RadioSharedNowPlayingBooleanAction getShowRadioDialog() {
        return showRadioDialog;
    }
}
