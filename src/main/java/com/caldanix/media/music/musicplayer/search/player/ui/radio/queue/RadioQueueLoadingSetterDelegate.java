/*
 * Adapts a RadioBooleanStateSetter to the presenter's LoadingSetter interface, so one
 * transport-loading setter can serve both types.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniNavigationUiPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;

import org.jetbrains.annotations.NotNull;

final class RadioQueueLoadingSetterDelegate implements RadioMiniNavigationUiPresenter.LoadingSetter {
    private final RadioBooleanStateSetter setter;

    RadioQueueLoadingSetterDelegate(@NotNull RadioBooleanStateSetter setter) {
        this.setter = setter;
    }

    @Override
    public void set(boolean loading) {
        // Forwards the flag unchanged; true and false reach the wrapped setter as given.
        this.setter.set(loading);
    }
}
