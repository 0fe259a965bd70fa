/*
 * Pairs the mini player artwork state with the resolved artwork state so both can be passed as one
 * argument. Both references are final and set only in the constructor, held as given with no null
 * checks.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioResolvedArtworkState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniArtworkState;

public final class RadioThemeBackgroundArtworkStateContext {
    private final RadioMiniArtworkState miniArtworkState;
    private final RadioResolvedArtworkState resolvedArtworkState;

    public RadioThemeBackgroundArtworkStateContext(
            RadioMiniArtworkState miniArtworkState,
            RadioResolvedArtworkState resolvedArtworkState) {
        this.miniArtworkState = miniArtworkState;
        this.resolvedArtworkState = resolvedArtworkState;
    }

    public final RadioMiniArtworkState getMiniArtworkState() {
        return miniArtworkState;
    }

    public final RadioResolvedArtworkState getResolvedArtworkState() {
        return resolvedArtworkState;
    }
}
