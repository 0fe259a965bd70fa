/*
 * Wraps the one boolean provider the theme background needs: whether the mini player takes its
 * surface from the artwork palette, read on each apply.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

public final class RadioThemeBackgroundProviders {
    /**
     * Queried each time the coordinator resolves the chrome colours.
     */
    @NonNull private final RadioBooleanProvider shouldUseArtworkMiniPalette;

    public RadioThemeBackgroundProviders(@NonNull RadioBooleanProvider shouldUseArtworkMiniPalette) {
        this.shouldUseArtworkMiniPalette = shouldUseArtworkMiniPalette;
    }

    @NonNull
    public RadioBooleanProvider getShouldUseArtworkMiniPalette() {
        return shouldUseArtworkMiniPalette;
    }
}
