/*
 * Stateless helpers for the effects debouncer. Each returns the value the caller stores as its new
 * pending flag. schedule posts nothing unless the dialog is shown, resumed and has a view, and a
 * run that is already pending is not re-posted, so its deadline is not pushed back. cancel always
 * reports nothing pending.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RadioNowPlayingDialogEffectsScheduler {
    public static final RadioNowPlayingDialogEffectsScheduler INSTANCE = new RadioNowPlayingDialogEffectsScheduler();

    private RadioNowPlayingDialogEffectsScheduler() {
    }

    public static final boolean cancel(@NonNull Handler handler, @NonNull Runnable effectsRunnable) {
        handler.removeCallbacks(effectsRunnable);
        return false;
    }

    public static final boolean schedule(boolean isDialogShown, boolean isResumed, @Nullable View dialogView, boolean scheduled, @NonNull Handler handler, @NonNull Runnable effectsRunnable, long debounceMs) {
        if (!isDialogShown || !isResumed || dialogView == null) {
            // The flag is returned unchanged, so a run posted earlier is still considered pending.
            return scheduled;
        }
        if (scheduled) {
            return true;
        }
        // A stale copy is removed first, so at most one copy of the runnable is ever queued.
        handler.removeCallbacks(effectsRunnable);
        handler.postDelayed(effectsRunnable, debounceMs);
        return true;
    }
}
