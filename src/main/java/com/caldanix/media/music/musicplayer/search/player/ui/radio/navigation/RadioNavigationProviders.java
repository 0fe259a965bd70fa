/*
 * Wraps a supplier of the radio playback service so navigation code fetches the current instance
 * on demand.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.Supplier;

public final class RadioNavigationProviders {
    private final Supplier<RadioPlaybackService> radioServiceProvider;

    public RadioNavigationProviders(Supplier<RadioPlaybackService> radioServiceProvider) {
        this.radioServiceProvider = radioServiceProvider;
    }

    public final Supplier<RadioPlaybackService> getRadioServiceProvider() {
        return this.radioServiceProvider;
    }
}
