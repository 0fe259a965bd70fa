/*
 * Turns one player state change into UI and transport updates. A policy resolves a decision from
 * the four state inputs, and the decision's flags select which optional steps run. A fixed tail of
 * dialog, queue, tab, visualizer, promo and rating steps runs on every call, whatever the
 * decision. It keeps no state; every effect goes through the callbacks passed in.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import org.jetbrains.annotations.NotNull;

import unnamed.RadioStationUtils;

public final class RadioPlaybackStateChangeCoordinator {
    public static final RadioPlaybackStateChangeCoordinator INSTANCE = new RadioPlaybackStateChangeCoordinator();

    private RadioPlaybackStateChangeCoordinator() {
    }

    public static final void apply(
            @NotNull String logTag,
            boolean playWhenReady,
            int playbackState,
            boolean playPendingActive,
            boolean transportLoading,
            @NotNull String activeStationLabel,
            boolean queueCanPlayPrevious,
            boolean queueCanPlayNext,
            @NotNull RadioBooleanStateSetter updatePlaying,
            @NotNull Runnable clearPlayPending,
            @NotNull RadioStringAction logEvent,
            @NotNull RadioBooleanStateSetter clearTransportLoading,
            @NotNull Runnable refreshCurrentSong,
            @NotNull Runnable resetVisualizerSpectrum,
            @NotNull RadioBooleanStateSetter updateMiniPlayLoading,
            @NotNull RadioBooleanStateSetter updateDialogLoading,
            @NotNull RadioBooleanStateSetter updateMiniPlayPause,
            @NotNull Runnable pauseLocalPlayback,
            @NotNull Runnable refreshDialog,
            @NotNull Runnable scheduleDialogEffects,
            @NotNull RadioQueueButtonStateAction updateQueueButtons,
            @NotNull Runnable notifyTabsPlaybackChanged,
            @NotNull Runnable updateVisualizerPlaybackState,
            @NotNull Runnable updateEngagementPromoVisibility,
            @NotNull Runnable maybeShowRatePrompt
    ) {
        RadioPlaybackStateUiPolicy.Decision decision = RadioPlaybackStateUiPolicy.resolve(
                playWhenReady,
                playbackState,
                playPendingActive,
                transportLoading
        );
        updatePlaying.set(decision.getPlaying());
        // The pending flag may be cleared here before logging and again further down. If the
        // decision sets both flags, clearPlayPending runs twice for one event.
        if (decision.getClearPendingBeforeState()) {
            clearPlayPending.run();
        }
        // Example line: event=playback_state station=Jazz FM state=<state name>
        // playWhenReady=true, with the state name supplied by the station utilities.
        logEvent.run("event=playback_state station=" + activeStationLabel
                + " state=" + RadioStationUtils.playbackStateName(playbackState)
                + " playWhenReady=" + playWhenReady);
        if (decision.getClearTransportLoading()) {
            // The transport loading flag is only ever cleared here, never set true.
            clearTransportLoading.set(false);
        }
        if (decision.getRefreshCurrentSong()) {
            refreshCurrentSong.run();
        }
        if (decision.getResetVisualizer()) {
            resetVisualizerSpectrum.run();
        }
        if (decision.getClearPending()) {
            clearPlayPending.run();
        }

        // A null from the decision means that control is left as it is; only a non-null value is
        // pushed to the mini player or dialog.
        Boolean miniPlayLoading = decision.getPlayLoading();
        if (miniPlayLoading != null) {
            updateMiniPlayLoading.set(miniPlayLoading.booleanValue());
        }
        Boolean dialogLoading = decision.getDialogLoading();
        if (dialogLoading != null) {
            updateDialogLoading.set(dialogLoading.booleanValue());
        }
        Boolean miniPlayPause = decision.getPlayPause();
        if (miniPlayPause != null) {
            updateMiniPlayPause.set(miniPlayPause.booleanValue());
        }
        if (decision.getPauseLocalPlayback()) {
            pauseLocalPlayback.run();
        }
        if (decision.getLogUnknownState()) {
            AppLog.e(logTag, "Default Unknown state");
        }

        // These refreshes always come after the playing, pending and loading setters above.
        refreshDialog.run();
        scheduleDialogEffects.run();
        updateQueueButtons.apply(queueCanPlayPrevious, queueCanPlayNext);
        notifyTabsPlaybackChanged.run();
        updateVisualizerPlaybackState.run();
        updateEngagementPromoVisibility.run();
        maybeShowRatePrompt.run();
    }
}
