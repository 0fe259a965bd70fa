/*
 * Wraps the supplier that the transport controller uses to reach the playback service.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

import com.privelor.jukebox.RadioPlaybackService;

import java.util.Objects;
import java.util.function.Supplier;

public final class RadioNowPlayingDialogTransportProviders {
    /**
     * May yield null; the controller checks the result on each use and skips its work when it is
     * null.
     */
    @NonNull
    private final Supplier<RadioPlaybackService> serviceProvider;

    public RadioNowPlayingDialogTransportProviders(@NonNull Supplier<RadioPlaybackService> serviceProvider) {
        this.serviceProvider = Objects.requireNonNull(serviceProvider);
    }

    @NonNull
    public Supplier<RadioPlaybackService> getServiceProvider() {
        return serviceProvider;
    }
}
