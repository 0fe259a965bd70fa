/*
 * Resets artwork state in three ways. clearCurrentArtworkState empties the lookup and resolved
 * states and the mini palette colours. clearForStationSwitch also clears metadata and the subtitle
 * and tells the service, but leaves the palette colours alone. forceNowPlayingArtworkRefresh trims
 * the station id and runs the first reset. It then reapplies the palette with no bitmap, runs a
 * callback and may notify the dialog service.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleSetter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniArtworkState;
import com.privelor.jukebox.RadioPlaybackService;

import java.util.Objects;

public final class RadioArtworkResetCoordinator {
    public static final RadioArtworkResetCoordinator INSTANCE = new RadioArtworkResetCoordinator();

    private RadioArtworkResetCoordinator() {
    }

    public static final void clearCurrentArtworkState(RadioArtworkLookupState radioArtworkLookupState, RadioResolvedArtworkState radioResolvedArtworkState, RadioMiniArtworkState radioMiniArtworkState) {
        Objects.requireNonNull(radioArtworkLookupState);
        Objects.requireNonNull(radioResolvedArtworkState);
        Objects.requireNonNull(radioMiniArtworkState);
        radioArtworkLookupState.clearAll();
        radioResolvedArtworkState.clearAll();
        radioMiniArtworkState.clearPaletteColors();
    }

    /**
     * str must be non-null, but the playback service may be null, in which case only local state
     * is cleared.
     */
    public static final void clearForStationSwitch(String str, RadioMetadataState radioMetadataState, RadioStripSubtitleSetter radioStripSubtitleSetter, RadioArtworkLookupState radioArtworkLookupState, RadioResolvedArtworkState radioResolvedArtworkState, RadioPlaybackService radioPlaybackService) {
        Objects.requireNonNull(str);
        Objects.requireNonNull(radioMetadataState);
        Objects.requireNonNull(radioStripSubtitleSetter);
        Objects.requireNonNull(radioArtworkLookupState);
        Objects.requireNonNull(radioResolvedArtworkState);
        // The steps run in this order: metadata, then the subtitle for str, then the lookup and
        // resolved states, and last the service, which is told that the station now has an empty
        // artwork URL.
        radioMetadataState.clear();
        radioStripSubtitleSetter.set(str, "");
        radioArtworkLookupState.clearAll();
        radioResolvedArtworkState.clearAll();
        if (radioPlaybackService != null) {
            radioPlaybackService.updateResolvedArtwork(str, "");
        }
    }

    public static final void forceNowPlayingArtworkRefresh(String str, boolean z, RadioArtworkLookupState radioArtworkLookupState, RadioResolvedArtworkState radioResolvedArtworkState, RadioMiniArtworkState radioMiniArtworkState, RadioResolvedArtworkPaletteApplier radioResolvedArtworkPaletteApplier, Runnable runnable, RadioDialogServiceArtworkNotifier radioDialogServiceArtworkNotifier) {
        Objects.requireNonNull(radioArtworkLookupState);
        Objects.requireNonNull(radioResolvedArtworkState);
        Objects.requireNonNull(radioMiniArtworkState);
        Objects.requireNonNull(radioResolvedArtworkPaletteApplier);
        Objects.requireNonNull(runnable);
        Objects.requireNonNull(radioDialogServiceArtworkNotifier);
        String trimToEmpty = RadioArtworkResetCoordinatorKt.trimToEmpty(str);
        clearCurrentArtworkState(radioArtworkLookupState, radioResolvedArtworkState, radioMiniArtworkState);
        // Null and false are passed with the trimmed id, which is empty when str was null or
        // blank. The states were cleared just above, so the applier runs with no artwork recorded.
        radioResolvedArtworkPaletteApplier.apply(null, false, trimToEmpty);
        runnable.run();
        // The dialog service is notified, with an empty URL, only when z is true.
        if (z) {
            radioDialogServiceArtworkNotifier.notify(trimToEmpty, "");
        }
    }
}
