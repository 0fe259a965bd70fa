package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Whether the radio service may be started now: Android refuses background service starts, so
 * only while the app is at least started.
 */
public final class RadioServiceStartPolicy {
    private RadioServiceStartPolicy() {
    }

    public static boolean isAppInForegroundForServiceStart() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
