/*
 * Supplies station information on demand. The label is read on each accepted player state change
 * and is used here only in the playback log line. The active station id provider is both queried
 * for the current id and passed whole to the foreground now-playing refresh.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioActiveStationIdProvider;

import org.jetbrains.annotations.NotNull;

import java.util.function.Supplier;

public final class RadioPlaybackServiceStationProviders {
    @NotNull
    private final Supplier<String> stationLabelProvider;

    @NotNull
    private final RadioActiveStationIdProvider activeStationIdProvider;

    public RadioPlaybackServiceStationProviders(@NotNull Supplier<String> stationLabelProvider, @NotNull RadioActiveStationIdProvider activeStationIdProvider) {
        this.stationLabelProvider = stationLabelProvider;
        this.activeStationIdProvider = activeStationIdProvider;
    }

    @NotNull
    public RadioActiveStationIdProvider getActiveStationIdProvider() {
        return this.activeStationIdProvider;
    }

    @NotNull
    public Supplier<String> getStationLabelProvider() {
        return this.stationLabelProvider;
    }
}
