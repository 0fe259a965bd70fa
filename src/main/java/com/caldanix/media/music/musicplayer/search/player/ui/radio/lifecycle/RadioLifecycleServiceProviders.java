/*
 * Wraps a Supplier of RadioPlaybackService rather than a service itself, so each get() call asks
 * the supplier afresh. The supplier must be non-null, but the service it returns is not checked
 * here.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.Supplier;

public final class RadioLifecycleServiceProviders {
    private final Supplier<RadioPlaybackService> radioServiceProvider;

    public RadioLifecycleServiceProviders(Supplier<RadioPlaybackService> radioServiceProvider) {
        if (radioServiceProvider == null) throw new NullPointerException("radioServiceProvider");
        this.radioServiceProvider = radioServiceProvider;
    }

    public Supplier<RadioPlaybackService> getRadioServiceProvider() { return radioServiceProvider; }
}
