/*
 * Bundles three transport callbacks, two boolean suppliers and a boolean state setter, into one
 * immutable object so they travel together; nothing here invokes them, and each getter only
 * returns the stored callback.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;

import java.util.function.BooleanSupplier;

public final class RadioSharedMiniPodcastTransportActions {

    /**
     * Argument order matters: the first supplier becomes acceptTransportClick and the second
     * becomes syncQueueContextForTransport, unlike the field declaration order below.
     */
    public RadioSharedMiniPodcastTransportActions(BooleanSupplier booleanSupplier, BooleanSupplier booleanSupplier2, RadioBooleanStateSetter radioBooleanStateSetter) {
        this.acceptTransportClick = booleanSupplier;
        this.syncQueueContextForTransport = booleanSupplier2;
        this.setTransportLoading = radioBooleanStateSetter;
    }

    private final BooleanSupplier acceptTransportClick;
    private final RadioBooleanStateSetter setTransportLoading;
    private final BooleanSupplier syncQueueContextForTransport;

    public final BooleanSupplier getAcceptTransportClick() {
        return this.acceptTransportClick;
    }

    public final RadioBooleanStateSetter getSetTransportLoading() {
        return this.setTransportLoading;
    }

    public final BooleanSupplier getSyncQueueContextForTransport() {
        return this.syncQueueContextForTransport;
    }
}
