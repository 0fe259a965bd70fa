/*
 * Posts a one-second delayed run of the caller's runnable on a handler, but only while the
 * fragment is added and either a recording is active or RadioPlaybackUtils reports a valid current
 * station. Each call first removes pending posts of the runnable, so repeated calls leave a single
 * pending post from this class.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.os.Handler;

import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;

import java.util.Set;

import unnamed.AppHelpers;
import androidx.fragment.app.Fragment;
import unnamed.RadioPlaybackUtils;
import unnamed.RecordingManager;

public final class RadioNowPlayingRecordingTickScheduler {
    private static final long TICK_DELAY_MS = 1000L;

    public static final void scheduleIfNeeded(Fragment fragment, Handler handler, Runnable runnable) {
        cancel(handler, runnable);
        // isAdded is checked first because requireContext throws when the fragment has no context.
        if (fragment.isAdded()) {
            Set<?> entries = RecordingManager.countryCodes;
            boolean hasActiveRecording;
            hasActiveRecording = AppHelpers.getInstance(fragment.requireContext()).activeRecording != null;

            RadioPlaybackService.Companion.getClass();
            RadioPlaybackService2.Companion.getClass();
            boolean isPlayingRecording = RadioPlaybackUtils.isCurrentStationValid();

            // Keep ticking while a recording is running or being played back.
            if (hasActiveRecording || isPlayingRecording) {
                // A single delayed post; nothing here reposts it.
                handler.postDelayed(runnable, 1000L);
            }
        }
    }

    /**
     * Removes every pending post of this runnable from the handler.
     */
    public static final void cancel(Handler handler, Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static final RadioNowPlayingRecordingTickScheduler INSTANCE;

    private RadioNowPlayingRecordingTickScheduler() {
    }

    static {
        INSTANCE = new RadioNowPlayingRecordingTickScheduler();
    }
}
