/*
 * Holds a supplier rather than the service itself. The controller calls get() in each method, so
 * every call uses whichever RadioPlaybackService the supplier returns at that moment.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import com.privelor.jukebox.RadioPlaybackService;

import org.jetbrains.annotations.NotNull;

import java.util.function.Supplier;

public final class RadioQueueNavigationServiceContext {
    private final Supplier<RadioPlaybackService> serviceProvider;

    public RadioQueueNavigationServiceContext(@NotNull Supplier<RadioPlaybackService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @NotNull
    public final Supplier<RadioPlaybackService> getServiceProvider() {
        return this.serviceProvider;
    }
}
