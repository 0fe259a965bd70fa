/*
 * Wraps a Supplier of the radio playback service so callers fetch the service when they need it;
 * the toolbar controller calls get() only when the sleep timer dialog opens.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import androidx.annotation.NonNull;

import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.Supplier;

/**
 * Lazy providers for Radio toolbar coordination.
 */
public final class RadioToolbarProviders {

    @NonNull
    private final Supplier<RadioPlaybackService> radioServiceProvider;

    public RadioToolbarProviders(@NonNull Supplier<RadioPlaybackService> radioServiceProvider) {
        this.radioServiceProvider = radioServiceProvider;
    }

    @NonNull
    public Supplier<RadioPlaybackService> getRadioServiceProvider() {
        return radioServiceProvider;
    }
}
