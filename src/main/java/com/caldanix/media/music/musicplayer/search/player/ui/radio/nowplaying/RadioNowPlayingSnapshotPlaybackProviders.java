/*
 * Groups the five playback-state suppliers that the snapshot controller reads on every build:
 * whether podcast or audiobook playback is active, whether the UI should show playing, whether
 * loading is in progress, whether that loading can be cancelled, and the direction of the pending
 * transport move. Because they are suppliers, their values are read only when a snapshot is built,
 * not when this object is created.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioDialogTransportDirection;

import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Grouped BooleanSupplier and direction provider inputs for snapshot build. */
public final class RadioNowPlayingSnapshotPlaybackProviders {
    private final BooleanSupplier podcastOrAudiobookPlayback;
    private final BooleanSupplier playingForUi;
    private final BooleanSupplier loadingState;
    private final BooleanSupplier cancellableLoading;
    private final Supplier<RadioDialogTransportDirection> loadingDirectionProvider;

    public RadioNowPlayingSnapshotPlaybackProviders(
            BooleanSupplier podcastOrAudiobookPlayback,
            BooleanSupplier playingForUi,
            BooleanSupplier loadingState,
            BooleanSupplier cancellableLoading,
            Supplier<RadioDialogTransportDirection> loadingDirectionProvider) {
        // Each supplier must be non-null; a null one fails here with a NullPointerException naming
        // the parameter, rather than later during a build.
        this.podcastOrAudiobookPlayback =
                Objects.requireNonNull(podcastOrAudiobookPlayback, "podcastOrAudiobookPlayback == null");
        this.playingForUi = Objects.requireNonNull(playingForUi, "playingForUi == null");
        this.loadingState = Objects.requireNonNull(loadingState, "loadingState == null");
        this.cancellableLoading = Objects.requireNonNull(cancellableLoading, "cancellableLoading == null");
        this.loadingDirectionProvider =
                Objects.requireNonNull(loadingDirectionProvider, "loadingDirectionProvider == null");
    }

    public final BooleanSupplier getPodcastOrAudiobookPlayback() {
        return podcastOrAudiobookPlayback;
    }

    public final BooleanSupplier getPlayingForUi() {
        return playingForUi;
    }

    public final BooleanSupplier getLoadingState() {
        return loadingState;
    }

    public final BooleanSupplier getCancellableLoading() {
        return cancellableLoading;
    }

    public final Supplier<RadioDialogTransportDirection> getLoadingDirectionProvider() {
        return loadingDirectionProvider;
    }
}
