/*
 * Decides, for a selected station id, whether to remember, cache or clear pending mini-player
 * station data. It then refreshes the UI through five callbacks in a fixed order. All state lives
 * with the caller, and this code only branches on the flags and ids passed in.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadioStationSelectedCoordinator {
    @NotNull
    public static final RadioStationSelectedCoordinator INSTANCE = new RadioStationSelectedCoordinator();

    private RadioStationSelectedCoordinator() {
    }

    public static final void handle(@NotNull String stationId, @Nullable String stationName, @Nullable String artworkUrl, @Nullable String contentType, boolean resolvedSubtitleAvailable, boolean shouldClearPendingStationName, boolean openedFromPodcastMini, boolean snapshotAvailable, @Nullable String snapshotStationId, @NotNull String pendingStationName, @NotNull String currentPlayingStationId, @NotNull RadioPendingMiniStationCacheAction cachePendingMiniStation, @NotNull RadioStringAction rememberPendingMiniStationName, @NotNull Runnable clearPendingMiniStation, @NotNull Runnable notifyTabsPlaybackChanged, @NotNull Runnable notifyTabsCurrentStationChanged, @NotNull Runnable updateEngagementPromoVisibility, @NotNull Runnable maybeShowRatePrompt, @NotNull Runnable refreshQueueButtonState, @NotNull Runnable onPendingStationPlaybackStarted) {
        // With no resolved subtitle and the clear policy agreeing, the id is remembered here. The
        // else branch below may remember it a second time.
        if (!resolvedSubtitleAvailable && shouldClearPendingStationName) {
            rememberPendingMiniStationName.run(stationId);
        }

        // Caching is skipped only when the selection came from the podcast mini player and a
        // snapshot exists for this same id. Example: opened from mini with snapshot "a", station
        // "a" skips caching and station "b" caches.
        if (!openedFromPodcastMini || !snapshotAvailable || !stationId.equals(snapshotStationId)) {
            cachePendingMiniStation.cache(stationId, stationName, artworkUrl, contentType);
        }

        if (stationId.equals(pendingStationName)) {
            // Re-selecting the pending station clears it only when it was not opened from the mini
            // player and the station is already the one playing. This branch never fires the
            // playback-start callback.
            if (!openedFromPodcastMini && stationId.equals(currentPlayingStationId)) {
                clearPendingMiniStation.run();
            }

            INSTANCE.refreshStationSelectionUi(notifyTabsPlaybackChanged, notifyTabsCurrentStationChanged, updateEngagementPromoVisibility, maybeShowRatePrompt, refreshQueueButtonState);
        } else {
            // For a new station, the name is remembered before the UI refresh, and the
            // playback-start callback runs last.
            rememberPendingMiniStationName.run(stationId);
            INSTANCE.refreshStationSelectionUi(notifyTabsPlaybackChanged, notifyTabsCurrentStationChanged, updateEngagementPromoVisibility, maybeShowRatePrompt, refreshQueueButtonState);
            onPendingStationPlaybackStarted.run();
        }

    }

    /**
     * Fixed order: playback tabs, current-station tabs, promo visibility, rate prompt, then the
     * queue button.
     */
    private final void refreshStationSelectionUi(Runnable notifyTabsPlaybackChanged, Runnable notifyTabsCurrentStationChanged, Runnable updateEngagementPromoVisibility, Runnable maybeShowRatePrompt, Runnable refreshQueueButtonState) {
        notifyTabsPlaybackChanged.run();
        notifyTabsCurrentStationChanged.run();
        updateEngagementPromoVisibility.run();
        maybeShowRatePrompt.run();
        refreshQueueButtonState.run();
    }
}
