/*
 * Fragment-facing entry point for the shared now-playing request. register, unregister and clear
 * forward to the static request coordinator, which holds all state. consume turns a fragment's
 * views, services and callbacks into the request consumer's arguments, builds the podcast and
 * recording actions from the mini player click coordinator, and wires retries so each one posts
 * the caller's consume runnable on the given Handler.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioDialogOpenArtworkForceRefreshAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerClickCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioRecordingItemAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioActiveStationIdProvider;
import com.privelor.jukebox.RadioPlaybackService;

import androidx.lifecycle.Lifecycle;

public final class RadioSharedNowPlayingFragmentCoordinator {
    public static final RadioSharedNowPlayingFragmentCoordinator INSTANCE = new RadioSharedNowPlayingFragmentCoordinator();

    private RadioSharedNowPlayingFragmentCoordinator() {
    }

    public static final void register(RadioFragment host) {
        RadioSharedNowPlayingRequestCoordinator.register(host);
    }

    /**
     * Only the currently registered host is dropped, so an older fragment unregistering does not
     * remove a newer one.
     */
    public static final void unregister(RadioFragment host) {
        RadioSharedNowPlayingRequestCoordinator.unregister(host);
    }

    public static final void clear() {
        RadioSharedNowPlayingRequestCoordinator.clear();
    }

    /**
     * Positional slots in the consumer: retry with fallback fills clearAfterSuccess,
     * retryWithoutFallback fills retryIfNeeded and clear() fills clearAfterRetry. Traced through
     * the consumer's helpers, a successful open clears the request, a failed radio open retries
     * and finally runs fallback, and a podcast open that returns false or an auto request during
     * active playback retries without fallback.
     */
    public static final void consume(
            String tag,
            boolean isResumed,
            View view,
            Lifecycle lifecycle,
            String fragmentTag,
            Context context,
            RadioPlaybackService playbackService,
            Handler handler,
            RadioActiveStationIdProvider activeStationIdProvider,
            Runnable closeMiniPlayerSheet,
            Runnable openDialog,
            RadioRecordingItemAction openRecording,
            RadioDialogOpenArtworkForceRefreshAction forceRefreshArtwork,
            RadioPendingStationAction setPendingStation,
            RadioSharedMiniOpenedStateSetter setOpenedFromMini,
            RadioSharedNowPlayingBooleanAction openCanonicalDialog,
            Runnable consume,
            Runnable fallback
    ) {
        // Podcast and recording openers, retry with and without fallback, and finally clearing the request.
        RadioSharedNowPlayingRequestConsumer.consume(
                tag,
                isResumed,
                view,
                lifecycle,
                fragmentTag,
                activeStationIdProvider,
                () -> openPodcastDetails(isResumed, playbackService, closeMiniPlayerSheet, openDialog),
                () -> openRecordingDetails(isResumed, context, playbackService, openRecording),
                forceRefreshArtwork,
                setPendingStation,
                setOpenedFromMini,
                openCanonicalDialog,
                () -> retryOrClearWithFallback$lambda$2(handler, consume, fallback),
                () -> retryWithoutFallback(handler, consume),
                () -> clearRequest$lambda$4()
        );
    }

    public static final void retryWithoutFallback(Handler handler, Runnable consume) {
        INSTANCE.retryOrClear(handler, consume, null);
    }

    /**
     * The scheduler either posts consume after the retry delay, or clears the request and then
     * runs fallback when it is not null.
     */
    public final void retryOrClear(Handler handler, Runnable consume, Runnable fallback) {
        RadioSharedNowPlayingRetryScheduler.retryOrClear(
                handler,
                consume,
                () -> clearRequest$lambda$5(),
                fallback
        );
    }

    /**
     * Both clear helpers route through clear(), which resets every pending field in the request
     * coordinator.
     */
    private static final void clearRequest$lambda$4() {
        RadioSharedNowPlayingFragmentCoordinator.clear();
    }

    private static final void clearRequest$lambda$5() {
        RadioSharedNowPlayingFragmentCoordinator.clear();
    }

    private static final void retryOrClearWithFallback$lambda$2(Handler handler, Runnable consume, Runnable fallback) {
        INSTANCE.retryOrClear(handler, consume, fallback);
    }

    /**
     * The result is what the consumer tests as hasPodcastContent.
     */
    private static final boolean openPodcastDetails(boolean isResumed, RadioPlaybackService playbackService, Runnable closeMiniPlayerSheet, Runnable openDialog) {
        return RadioMiniPlayerClickCoordinator.openPodcastDetailsIfNeeded(isResumed, playbackService, closeMiniPlayerSheet, openDialog);
    }

    /**
     * Tested only by the auto target, as hasRecordingContent.
     */
    private static final boolean openRecordingDetails(boolean isResumed, Context context, RadioPlaybackService playbackService, RadioRecordingItemAction openRecording) {
        return RadioMiniPlayerClickCoordinator.openRecordingDetailsIfNeeded(isResumed, context, playbackService, openRecording);
    }
}
