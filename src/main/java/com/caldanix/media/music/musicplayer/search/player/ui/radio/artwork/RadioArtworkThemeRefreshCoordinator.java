/*
 * Refreshes the theme palette from the artwork source at hand. A bitmap that is passed in is
 * applied at once for the given station. Without one, a live snapshot's artwork is loaded
 * asynchronously and applied for the snapshot's own station. With neither, the three
 * missing-artwork callbacks run in a fixed order.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.graphics.Bitmap;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioArtworkBitmapLoaderAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

import java.util.Objects;

public final class RadioArtworkThemeRefreshCoordinator {
    public static final RadioArtworkThemeRefreshCoordinator INSTANCE = new RadioArtworkThemeRefreshCoordinator();

    private RadioArtworkThemeRefreshCoordinator() {
    }

    public static final void refresh(
            Bitmap bitmap,
            String stationId,
            RadioNowPlayingSnapshot radioNowPlayingSnapshot,
            RadioResolvedArtworkPaletteApplier radioResolvedArtworkPaletteApplier,
            RadioArtworkBitmapLoaderAction radioArtworkBitmapLoaderAction,
            Runnable onArtworkMissing,
            Runnable onLiveSnapshotMissing,
            Runnable onUnavailable) {
        // bitmap, stationId and the snapshot may be null; only the applier, the loader and the
        // three callbacks are required.
        Objects.requireNonNull(radioResolvedArtworkPaletteApplier);
        Objects.requireNonNull(radioArtworkBitmapLoaderAction);
        Objects.requireNonNull(onArtworkMissing);
        Objects.requireNonNull(onLiveSnapshotMissing);
        Objects.requireNonNull(onUnavailable);
        if (bitmap != null) {
            radioResolvedArtworkPaletteApplier.apply(bitmap, true, stationId);
        } else if (radioNowPlayingSnapshot != null) {
            radioArtworkBitmapLoaderAction.load(radioNowPlayingSnapshot,
                    loadedBitmap -> applyRefreshedBitmap(radioResolvedArtworkPaletteApplier, radioNowPlayingSnapshot, loadedBitmap));
        } else {
            // The callbacks run in this order: artwork missing, live snapshot missing, then
            // unavailable.
            onArtworkMissing.run();
            onLiveSnapshotMissing.run();
            onUnavailable.run();
        }
    }

    /**
     * Applies a loaded bitmap using the station id held in the snapshot, not the stationId given
     * to refresh; a null bitmap from the loader throws.
     */
    private static final void applyRefreshedBitmap(RadioResolvedArtworkPaletteApplier radioResolvedArtworkPaletteApplier, RadioNowPlayingSnapshot radioNowPlayingSnapshot, Bitmap bitmap) {
        Objects.requireNonNull(bitmap);
        radioResolvedArtworkPaletteApplier.apply(bitmap, true, radioNowPlayingSnapshot.station.getStationIdProperty());
    }
}
