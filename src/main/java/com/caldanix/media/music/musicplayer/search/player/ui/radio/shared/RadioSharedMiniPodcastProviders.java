/*
 * Immutable holder for a supplier of the playback service, so code that receives it can fetch the
 * service when needed instead of taking a fixed instance.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.Supplier;

public final class RadioSharedMiniPodcastProviders {

    public RadioSharedMiniPodcastProviders(Supplier<RadioPlaybackService> supplier) {
        this.serviceProvider = supplier;
    }

    private final Supplier<RadioPlaybackService> serviceProvider;

    public final Supplier<RadioPlaybackService> getServiceProvider() {
        return this.serviceProvider;
    }
}
