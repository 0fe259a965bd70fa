/*
 * Bundles the playback-service and now-playing snapshot suppliers, two station-name suppliers and
 * a metadata predicate into one immutable holder for artwork code. Each getter returns the
 * supplier object itself, not a value from it. A caller therefore reads the current service,
 * snapshot or label when it calls get(), not when this holder was built.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStationMetadataNullablePredicate;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;
import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.Supplier;

public final class RadioArtworkContentProviders {
    private final Supplier<RadioPlaybackService> serviceProvider;
    private final Supplier<RadioNowPlayingSnapshot> snapshotProvider;
    private final Supplier<String> currentSnapshotStationNameProvider;
    /**
     * Kept as the caller's predicate instance; this holder never evaluates it.
     */
    private final RadioStationMetadataNullablePredicate hasMetadataForStation;
    private final Supplier<String> currentRadioMetaStationLabel;

    /**
     * Each argument is stored as passed, with no null checks or copying, so the getters return
     * exactly the objects given here.
     */
    public RadioArtworkContentProviders(Supplier<RadioPlaybackService> serviceProvider, Supplier<RadioNowPlayingSnapshot> snapshotProvider, Supplier<String> currentSnapshotStationNameProvider, RadioStationMetadataNullablePredicate hasMetadataForStation, Supplier<String> currentRadioMetaStationLabel) {
        this.serviceProvider = serviceProvider;
        this.snapshotProvider = snapshotProvider;
        this.currentSnapshotStationNameProvider = currentSnapshotStationNameProvider;
        this.hasMetadataForStation = hasMetadataForStation;
        this.currentRadioMetaStationLabel = currentRadioMetaStationLabel;
    }

    public final Supplier<String> getCurrentRadioMetaStationLabel() {
        return this.currentRadioMetaStationLabel;
    }

    public final Supplier<String> getCurrentSnapshotStationNameProvider() {
        return this.currentSnapshotStationNameProvider;
    }

    public final RadioStationMetadataNullablePredicate getHasMetadataForStation() {
        return this.hasMetadataForStation;
    }

    public final Supplier<RadioPlaybackService> getServiceProvider() {
        return this.serviceProvider;
    }

    public final Supplier<RadioNowPlayingSnapshot> getSnapshotProvider() {
        return this.snapshotProvider;
    }
}
