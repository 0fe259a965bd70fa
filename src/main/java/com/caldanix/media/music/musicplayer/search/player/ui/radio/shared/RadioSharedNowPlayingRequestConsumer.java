/*
 * Acts on a pending shared now-playing request once the host fragment is able to: it reads the
 * target and requested station from the request coordinator, logs them, and dispatches to a radio,
 * podcast or auto handler. Each handler runs the boolean actions it is given and, from their
 * results, runs one of three runnables. The helpers receive those runnables in shifted positions,
 * so the comments below trace which one actually runs.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import unnamed.StringUtils;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SharedNowPlayingRequestTarget;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioDialogOpenArtworkForceRefreshAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioActiveStationIdProvider;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import unnamed.RadioPlaybackUtils;
import androidx.lifecycle.Lifecycle;

public final class RadioSharedNowPlayingRequestConsumer {
    public static final RadioSharedNowPlayingRequestConsumer INSTANCE = new RadioSharedNowPlayingRequestConsumer();

    private RadioSharedNowPlayingRequestConsumer() {
    }

    public static final void consume(
            String tag,
            boolean isResumed,
            View view,
            Lifecycle lifecycle,
            String fragmentTag,
            RadioActiveStationIdProvider activeStationIdProvider,
            RadioSharedNowPlayingBooleanAction hasPodcastContent,
            RadioSharedNowPlayingBooleanAction hasRecordingContent,
            RadioDialogOpenArtworkForceRefreshAction forceRefreshArtwork,
            RadioPendingStationAction setPendingStation,
            RadioSharedMiniOpenedStateSetter setOpenedFromMini,
            RadioSharedNowPlayingBooleanAction openCanonicalDialog,
            Runnable clearAfterSuccess,
            Runnable retryIfNeeded,
            Runnable clearAfterRetry
    ) {
        // Stops when nothing is pending, the fragment is not resumed, the view is null or the
        // lifecycle is below STARTED; an over-age request is also cleared inside canConsume.
        if (!RadioSharedNowPlayingRequestCoordinator.canConsume(isResumed, view, lifecycle)) {
            return;
        }
        SharedNowPlayingRequestTarget target = RadioSharedNowPlayingRequestCoordinator.pendingTarget();
        Station requestedStation = RadioSharedNowPlayingRequestCoordinator.pendingRadioStation();
        String requestedStationIdProperty = requestedStation == null ? null : requestedStation.getStationIdProperty();
        // A missing station or id becomes an empty string, so the log line never shows null for
        // the id.
        String requestedStationId = StringUtils.trim(requestedStationIdProperty == null ? "" : requestedStationIdProperty).toString();
        AppLog.d(tag, "SHARED_NOW_PLAYING_CONSUME target=" + target + " fragment=" + fragmentTag + " stationId=" + requestedStationId);

        switch (target) {
            // clearAfterRetry lands in the helper's retryIfNeeded slot, so for radio that slot
            // clears the request and clearAfterSuccess is the retry path.
            case RADIO -> INSTANCE.consumeRadioTarget(
                    tag,
                    requestedStation,
                    activeStationIdProvider,
                    hasPodcastContent,
                    forceRefreshArtwork,
                    setPendingStation,
                    setOpenedFromMini,
                    openCanonicalDialog,
                    clearAfterSuccess,
                    clearAfterRetry
            );
            // For podcast and auto, retryIfNeeded fills the helper's clearAfterSuccess slot and
            // clearAfterRetry fills its retryIfNeeded slot.
            case PODCAST -> INSTANCE.consumePodcastTarget(hasPodcastContent, retryIfNeeded, clearAfterRetry);
            case AUTO -> INSTANCE.consumeAutoTarget(hasRecordingContent, hasPodcastContent, openCanonicalDialog, retryIfNeeded, clearAfterRetry);
        }
    }

    /**
     * Reason sent with the artwork force refresh for a radio open request.
     */
    private static final String OPEN_REQUEST_ARTWORK_REASON = "shared_mini_open_request";

    private final void consumeRadioTarget(
            String tag,
            Station requestedStation,
            RadioActiveStationIdProvider activeStationIdProvider,
            RadioSharedNowPlayingBooleanAction hasPodcastContent,
            RadioDialogOpenArtworkForceRefreshAction forceRefreshArtwork,
            RadioPendingStationAction setPendingStation,
            RadioSharedMiniOpenedStateSetter setOpenedFromMini,
            RadioSharedNowPlayingBooleanAction openCanonicalDialog,
            Runnable clearAfterSuccess,
            Runnable retryIfNeeded
    ) {
        // With no requested station, a true podcast action ends the request here without opening
        // the radio dialog.
        if (requestedStation == null && hasPodcastContent.run()) {
            retryIfNeeded.run();
            return;
        }
        String targetStationIdProperty = requestedStation == null ? null : requestedStation.getStationIdProperty();
        String targetStationId = StringUtils.trim(targetStationIdProperty == null ? "" : targetStationIdProperty).toString();
        // Uses the active station id when the requested id is missing or blank; for example, an id
        // made only of spaces trims to length 0 and falls back.
        forceRefreshArtwork.forceRefresh(OPEN_REQUEST_ARTWORK_REASON, targetStationId.length() == 0 ? activeStationIdProvider.currentStationId() : targetStationId);
        if (requestedStation != null) {
            setPendingStation.accept(requestedStation);
        }
        // Set before the open attempt and set back to false below when openCanonicalDialog returns
        // false, so a failed open does not leave it true.
        setOpenedFromMini.set(true);
        if (openCanonicalDialog.run()) {
            AppLog.d(tag, "SHARED_NOW_PLAYING_OPENED target=radio");
            retryIfNeeded.run();
            return;
        }
        AppLog.d(tag, "SHARED_NOW_PLAYING_OPEN_FAILED target=radio");
        setOpenedFromMini.set(false);
        // Under the fragment coordinator's wiring this is the retry path: it posts another consume
        // until the retry limit, then clears the request and runs the fallback.
        clearAfterSuccess.run();
    }

    private final void consumePodcastTarget(
            RadioSharedNowPlayingBooleanAction hasPodcastContent,
            Runnable clearAfterSuccess,
            Runnable retryIfNeeded
    ) {
        // True ends the request; false retries without fallback up to the shared retry limit,
        // after which the request is only cleared.
        if (hasPodcastContent.run()) {
            retryIfNeeded.run();
            return;
        }
        clearAfterSuccess.run();
    }

    /**
     * Tries recording, then podcast, then the canonical dialog; here clearAfterSuccess retries
     * without fallback and retryIfNeeded clears the request.
     */
    private final void consumeAutoTarget(
            RadioSharedNowPlayingBooleanAction hasRecordingContent,
            RadioSharedNowPlayingBooleanAction hasPodcastContent,
            RadioSharedNowPlayingBooleanAction openCanonicalDialog,
            Runnable clearAfterSuccess,
            Runnable retryIfNeeded
    ) {
        // Short-circuit: when the recording action returns true, the podcast action is not run.
        boolean hasPlaybackContent = hasRecordingContent.run() || hasPodcastContent.run();
        if (hasPlaybackContent) {
            retryIfNeeded.run();
            return;
        }
        // Active playback with nothing opened schedules another attempt instead of opening the
        // dialog.
        if (RadioPlaybackUtils.isPlaybackActive()) {
            clearAfterSuccess.run();
            return;
        }
        // When this returns false, neither runnable runs, so the request stays pending until a
        // later consume or the age limit clears it.
        if (openCanonicalDialog.run()) {
            retryIfNeeded.run();
        }
    }

}
