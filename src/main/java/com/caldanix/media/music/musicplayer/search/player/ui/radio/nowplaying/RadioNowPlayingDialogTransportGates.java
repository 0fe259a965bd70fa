/*
 * Holds the two boolean providers that the transport controller consults on each previous or next
 * click.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

import java.util.Objects;

public final class RadioNowPlayingDialogTransportGates {
    /**
     * Read first on every click; false drops the click before the service is even fetched.
     */
    @NonNull
    private final RadioBooleanProvider acceptTransportClick;

    /**
     * Its current value is passed straight to the shared transport handler at click time and is
     * never cached here.
     */
    @NonNull
    private final RadioBooleanProvider syncQueueContextForTransport;

    public RadioNowPlayingDialogTransportGates(@NonNull RadioBooleanProvider acceptTransportClick, @NonNull RadioBooleanProvider syncQueueContextForTransport) {
        this.acceptTransportClick = Objects.requireNonNull(acceptTransportClick);
        this.syncQueueContextForTransport = Objects.requireNonNull(syncQueueContextForTransport);
    }

    @NonNull
    public RadioBooleanProvider getAcceptTransportClick() {
        return acceptTransportClick;
    }

    @NonNull
    public RadioBooleanProvider getSyncQueueContextForTransport() {
        return syncQueueContextForTransport;
    }
}
