/*
 * Immutable bundle of suppliers that the transport controller calls on every use. Values are
 * therefore read fresh at the moment of need rather than captured once. The service supplier may
 * return null when no service is bound, and callers check for that.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import androidx.annotation.NonNull;

import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public final class RadioTransportProviders {
    @NonNull
    private final Supplier<RadioPlaybackService> serviceProvider;
    @NonNull
    private final BooleanSupplier hostAdded;
    @NonNull
    private final BooleanSupplier currentPodcastOrAudiobookPlayback;
    @NonNull
    private final RadioNowPlayingSnapshotProvider snapshotProvider;

    public RadioTransportProviders(
            @NonNull Supplier<RadioPlaybackService> serviceProvider,
            @NonNull BooleanSupplier hostAdded,
            @NonNull BooleanSupplier currentPodcastOrAudiobookPlayback,
            @NonNull RadioNowPlayingSnapshotProvider snapshotProvider
    ) {
        this.serviceProvider = serviceProvider;
        this.hostAdded = hostAdded;
        this.currentPodcastOrAudiobookPlayback = currentPodcastOrAudiobookPlayback;
        this.snapshotProvider = snapshotProvider;
    }

    @NonNull
    public Supplier<RadioPlaybackService> getServiceProvider() {
        return serviceProvider;
    }

    @NonNull
    public BooleanSupplier getHostAdded() {
        return hostAdded;
    }

    @NonNull
    public BooleanSupplier getCurrentPodcastOrAudiobookPlayback() {
        return currentPodcastOrAudiobookPlayback;
    }

    @NonNull
    public RadioNowPlayingSnapshotProvider getSnapshotProvider() {
        return snapshotProvider;
    }
}
