/*
 * Carries the artwork lookup state and the resolved artwork state together, so dialog code can
 * pass both as one argument. The references are set once and returned as is.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkLookupState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioResolvedArtworkState;

public final class RadioNowPlayingDialogArtworkContext {

    private final RadioArtworkLookupState artworkLookupState;
    private final RadioResolvedArtworkState resolvedArtworkState;

    /**
     * Neither state is copied or checked, so any change made through one holder is visible to
     * every other holder of the same state.
     */
    public RadioNowPlayingDialogArtworkContext(
            RadioArtworkLookupState artworkLookupState,
            RadioResolvedArtworkState resolvedArtworkState) {
        this.artworkLookupState = artworkLookupState;
        this.resolvedArtworkState = resolvedArtworkState;
    }

    public RadioArtworkLookupState getArtworkLookupState() {
        return artworkLookupState;
    }

    public RadioResolvedArtworkState getResolvedArtworkState() {
        return resolvedArtworkState;
    }
}
