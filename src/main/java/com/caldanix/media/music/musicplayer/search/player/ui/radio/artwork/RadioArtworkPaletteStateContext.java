package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniArtworkState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeRefreshState;

import java.util.Objects;

/**
 * Groups the mini-player artwork state, resolved artwork state and theme refresh state so palette
 * work receives all three together.
 */
public final class RadioArtworkPaletteStateContext {
    private final RadioMiniArtworkState miniArtworkState;
    private final RadioResolvedArtworkState resolvedArtworkState;
    private final RadioThemeRefreshState themeRefreshState;

    /**
     * Each argument must be non-null; the three have distinct types, so a misordered call fails to
     * compile.
     */
    public RadioArtworkPaletteStateContext(RadioMiniArtworkState radioMiniArtworkState, RadioResolvedArtworkState radioResolvedArtworkState, RadioThemeRefreshState radioThemeRefreshState) {
        Objects.requireNonNull(radioMiniArtworkState);
        Objects.requireNonNull(radioResolvedArtworkState);
        Objects.requireNonNull(radioThemeRefreshState);
        this.miniArtworkState = radioMiniArtworkState;
        this.resolvedArtworkState = radioResolvedArtworkState;
        this.themeRefreshState = radioThemeRefreshState;
    }

    /**
     * The getters return the stored instances, not copies, so changes made through them are seen
     * by every holder of this context.
     */
    public final RadioMiniArtworkState getMiniArtworkState() {
        return this.miniArtworkState;
    }

    public final RadioResolvedArtworkState getResolvedArtworkState() {
        return this.resolvedArtworkState;
    }

    public final RadioThemeRefreshState getThemeRefreshState() {
        return this.themeRefreshState;
    }
}
