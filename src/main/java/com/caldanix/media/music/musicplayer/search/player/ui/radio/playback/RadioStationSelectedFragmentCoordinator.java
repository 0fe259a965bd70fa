/*
 * Fragment-level entry point for a station selection, which does nothing unless the fragment is
 * added, including skipping both persistence callbacks. It first applies the mini-strip chrome. It
 * then trims the ids, computes subtitle availability and the clear policy, and reads the share
 * state, the pending store and the service's current station. Everything is forwarded to
 * RadioStationSelectedCoordinator.handle.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniStripChromeCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState;
import com.privelor.jukebox.RadioPlaybackService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadioStationSelectedFragmentCoordinator {
    @NotNull
    public static final RadioStationSelectedFragmentCoordinator INSTANCE = new RadioStationSelectedFragmentCoordinator();

    private RadioStationSelectedFragmentCoordinator() {
    }

    public static final void handle(boolean isAdded, boolean radioVisible, boolean userPlaybackIntentPersisted, @NotNull RadioMiniPlayerViewState miniPlayerViewState, @Nullable String stationId, @Nullable String stationName, @Nullable String artworkUrl, @Nullable String contentType, @NotNull RadioSharedMiniDialogState shareState, @NotNull RadioMiniPlayerPendingStationStore pendingStore, @Nullable RadioPlaybackService playbackService, @NotNull String pendingStationName, @NotNull Runnable persistRadioVisibilityState, @NotNull Runnable persistPlaybackState, @NotNull RadioStationSubtitleResolver subtitleResolver, @NotNull RadioStationSelectionClearPolicy clearPolicy, @NotNull RadioPendingMiniStationCacheAction cachePendingMiniStation, @NotNull RadioStringAction rememberPendingMiniStationName, @NotNull Runnable clearPendingMiniStation, @NotNull Runnable notifyTabsPlaybackChanged, @NotNull Runnable notifyTabsCurrentStationChanged, @NotNull Runnable updateEngagementPromoVisibility, @NotNull Runnable maybeShowRatePrompt, @NotNull Runnable refreshQueueButtonState, @NotNull Runnable onPendingStationPlaybackStarted) {
        if (isAdded) {
            // The chrome and its two persistence callbacks run before any pending-station logic.
            RadioMiniStripChromeCoordinator.applyForStationSelection(radioVisible, userPlaybackIntentPersisted, miniPlayerViewState.getPlayLayout(), persistRadioVisibilityState, persistPlaybackState);
            // A null id becomes "", so the equals calls downstream always get a non-null receiver.
            String trimmedStationId = RadioStationSelectedFragmentCoordinatorKt.trimToEmpty(stationId);
            // artworkUrl is passed as the resolver's providedSubtitle, and a subtitle counts as
            // available only when the result is non-empty.
            boolean resolvedSubtitleAvailable = subtitleResolver.resolve(trimmedStationId, artworkUrl).length() > 0;
            boolean shouldClearPendingStationName = clearPolicy.shouldClear(trimmedStationId);
            // The share state's opened-from-shared-mini flag fills the openedFromPodcastMini slot.
            // Without a service, the current playing id is "".
            RadioStationSelectedCoordinator.handle(trimmedStationId, stationName, artworkUrl, contentType, resolvedSubtitleAvailable, shouldClearPendingStationName, shareState.getOpenedFromSharedMini(), pendingStore.hasSnapshot(), pendingStore.getStationId(), pendingStationName, RadioStationSelectedFragmentCoordinatorKt.trimToEmpty(playbackService != null ? playbackService.getCurrentStationId() : null), cachePendingMiniStation, rememberPendingMiniStationName, clearPendingMiniStation, notifyTabsPlaybackChanged, notifyTabsCurrentStationChanged, updateEngagementPromoVisibility, maybeShowRatePrompt, refreshQueueButtonState, onPendingStationPlaybackStarted);
        }
    }
}
