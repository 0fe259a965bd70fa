/*
 * Supplies the radio service and the active-station-id source to the shared-request controller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioActiveStationIdProvider;
import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.Supplier;

public final class RadioSharedRequestProviders {

    /**
     * The controller calls get() afresh on each use and handles a null result, so the supplier may
     * return null while no service is available.
     */
    private final Supplier<RadioPlaybackService> radioServiceProvider;
    /**
     * Passed on as a provider object, not a value, to the now-playing coordinator.
     */
    private final RadioActiveStationIdProvider currentActiveStationId;

    public RadioSharedRequestProviders(
            @NonNull Supplier<RadioPlaybackService> radioServiceProvider,
            @NonNull RadioActiveStationIdProvider currentActiveStationId
    ) {
        this.radioServiceProvider = radioServiceProvider;
        this.currentActiveStationId = currentActiveStationId;
    }

    public final RadioActiveStationIdProvider getCurrentActiveStationId() {
        return currentActiveStationId;
    }

    public final Supplier<RadioPlaybackService> getRadioServiceProvider() {
        return radioServiceProvider;
    }
}
