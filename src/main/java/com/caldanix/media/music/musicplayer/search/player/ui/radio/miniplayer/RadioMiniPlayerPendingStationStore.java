/*
 * Keeps one RadioMiniPlayerPendingState and exposes its fields through getters. Each apply call
 * replaces the whole state, so no field from an earlier station carries over into a later one, and
 * clear restores the empty state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import com.privelor.jukebox.model.Station;

public final class RadioMiniPlayerPendingStationStore {

    /**
     * Starts as the empty state, so before any apply call the getters return empty strings, the
     * snapshot is null and hasSnapshot is false.
     */
    private RadioMiniPlayerPendingState state = RadioMiniPlayerPendingState.Companion.empty();

    /**
     * True only after applyStation; applyRaw and clear both leave the snapshot null.
     */
    public final boolean hasSnapshot() {
        return this.state.stationSnapshot != null;
    }

    public final String getStationId() {
        return this.state.stationId;
    }

    public final String getTitle() {
        return this.state.title;
    }

    public final String getSubtitle() {
        return this.state.subtitle;
    }

    public final String getLogo() {
        return this.state.logo;
    }

    public final Station getStationSnapshot() {
        return this.state.stationSnapshot;
    }

    public final void applyStation(
            Station station,
            String artworkUrl
    ) {
        state = RadioMiniPlayerPendingState.Companion.fromStation(station, artworkUrl);
    }

    public final void applyRaw(
            String stationId,
            String stationName,
            String subtitle,
            String logo
    ) {
        state = RadioMiniPlayerPendingState.Companion.fromRaw(stationId, stationName, subtitle, logo);
    }

    public final void clear() {
        state = RadioMiniPlayerPendingState.Companion.empty();
    }
}
