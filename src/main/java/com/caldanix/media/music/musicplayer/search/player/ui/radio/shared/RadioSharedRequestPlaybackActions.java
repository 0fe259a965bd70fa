/*
 * Holds the three playback callbacks the host supplies for shared-link requests.
 * RadioSharedRequestFragmentController passes all of them unchanged to
 * RadioSharedRadioRequestConsumer.consume.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;

public final class RadioSharedRequestPlaybackActions {

    private final Runnable prepareServiceAndPlayer;
    private final Runnable ensureRadioPlaybackServiceReady;
    private final RadioBooleanStateSetter setTransportLoading;

    /**
     * The first two parameters are both Runnables, so swapping them would compile without
     * complaint and run the wrong step.
     */
    public RadioSharedRequestPlaybackActions(
            @NonNull Runnable prepareServiceAndPlayer,
            @NonNull Runnable ensureRadioPlaybackServiceReady,
            @NonNull RadioBooleanStateSetter setTransportLoading
    ) {
        this.prepareServiceAndPlayer = prepareServiceAndPlayer;
        this.ensureRadioPlaybackServiceReady = ensureRadioPlaybackServiceReady;
        this.setTransportLoading = setTransportLoading;
    }

    public final Runnable getEnsureRadioPlaybackServiceReady() {
        return ensureRadioPlaybackServiceReady;
    }

    public final Runnable getPrepareServiceAndPlayer() {
        return prepareServiceAndPlayer;
    }

    public final RadioBooleanStateSetter getSetTransportLoading() {
        return setTransportLoading;
    }
}
