/*
 * Collects the station-level callbacks the coordinator uses when a station is selected. They are a
 * resolver for the now-playing text, a policy that decides whether to clear now-playing for a
 * station, an action that caches a pending mini station, a string action that clears now-playing
 * on a station switch, and a runnable that clears the pending mini station. Only references are
 * held here; all decisions and writes happen in the callbacks.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import java.util.Objects;

public final class RadioPlaybackUiMiniPlayerStationActions {
    private final RadioStationSubtitleResolver resolveNowPlayingText;
    private final RadioStationSelectionClearPolicy shouldClearNowPlayingForStation;
    private final RadioPendingMiniStationCacheAction cachePendingMiniStation;
    private final RadioStringAction clearNowPlayingForStationSwitch;
    private final Runnable clearPendingMiniStation;

    public RadioPlaybackUiMiniPlayerStationActions(
            RadioStationSubtitleResolver resolveNowPlayingText,
            RadioStationSelectionClearPolicy shouldClearNowPlayingForStation,
            RadioPendingMiniStationCacheAction cachePendingMiniStation,
            RadioStringAction clearNowPlayingForStationSwitch,
            Runnable clearPendingMiniStation) {
        // Every callback must be non-null, because the controller fetches them without checks and
        // passes them straight to the coordinator.
        this.resolveNowPlayingText = Objects.requireNonNull(resolveNowPlayingText);
        this.shouldClearNowPlayingForStation = Objects.requireNonNull(shouldClearNowPlayingForStation);
        this.cachePendingMiniStation = Objects.requireNonNull(cachePendingMiniStation);
        this.clearNowPlayingForStationSwitch = Objects.requireNonNull(clearNowPlayingForStationSwitch);
        this.clearPendingMiniStation = Objects.requireNonNull(clearPendingMiniStation);
    }

    public RadioStationSubtitleResolver getResolveNowPlayingText() {
        return resolveNowPlayingText;
    }

    public RadioStationSelectionClearPolicy getShouldClearNowPlayingForStation() {
        return shouldClearNowPlayingForStation;
    }

    public RadioPendingMiniStationCacheAction getCachePendingMiniStation() {
        return cachePendingMiniStation;
    }

    public RadioStringAction getClearNowPlayingForStationSwitch() {
        return clearNowPlayingForStationSwitch;
    }

    public Runnable getClearPendingMiniStation() {
        return clearPendingMiniStation;
    }
}
