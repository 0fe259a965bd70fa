/*
 * Holds the two Runnables used when the radio fragment is created, one that schedules now-playing
 * dialog effects and one that binds the service; the constructor only stores them and runs
 * neither, and the getters return the same instances.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import androidx.annotation.NonNull;

public final class RadioFragmentCreateActions {
    @NonNull
    private final Runnable scheduleNowPlayingDialogEffects;
    @NonNull
    private final Runnable bindService;

    public RadioFragmentCreateActions(@NonNull Runnable scheduleNowPlayingDialogEffects, @NonNull Runnable bindService) {
        this.scheduleNowPlayingDialogEffects = scheduleNowPlayingDialogEffects;
        this.bindService = bindService;
    }

    @NonNull
    public final Runnable getBindService() {
        return bindService;
    }

    @NonNull
    public final Runnable getScheduleNowPlayingDialogEffects() {
        return scheduleNowPlayingDialogEffects;
    }
}
