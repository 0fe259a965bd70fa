/*
 * Coalesces requests to refresh the dialog effects into one delayed run on the given handler.
 * schedule posts a single runnable 100 ms ahead and ignores further calls while that run is
 * pending, so a burst of state changes applies the effects once. When the runnable fires it clears
 * the pending flag and passes the applier the dialog view the supplier returns at that moment, not
 * the one given to schedule. cancel removes the pending run and clears the flag.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class RadioNowPlayingDialogEffectsDebouncer {
    private static final Companion Companion = new Companion();
    private static final long EFFECT_DEBOUNCE_MS = 100;

    private final Consumer<View> effectsApplier;
    private final Runnable effectsRunnable;
    private final Supplier<View> dialogViewProvider;
    private final Handler handler;
    private boolean scheduled;

    public RadioNowPlayingDialogEffectsDebouncer(@NonNull Handler handler, @NonNull Supplier<View> dialogViewProvider, @NonNull Consumer<View> effectsApplier) {
        this.handler = handler;
        this.dialogViewProvider = dialogViewProvider;
        this.effectsApplier = effectsApplier;
        // One runnable instance is kept so that removeCallbacks in the scheduler can match and
        // remove the posted copy.
        this.effectsRunnable = () -> runEffects(this);
    }

    public static final void runEffects(RadioNowPlayingDialogEffectsDebouncer debouncer) {
        // The flag is cleared before applying, so an applier that calls schedule again can queue a
        // fresh run.
        debouncer.scheduled = false;
        debouncer.effectsApplier.accept(debouncer.dialogViewProvider.get());
    }

    public final void cancel() {
        this.scheduled = RadioNowPlayingDialogEffectsScheduler.cancel(this.handler, this.effectsRunnable);
    }

    public final void schedule(boolean isDialogShown, boolean isResumed, @Nullable View view) {
        this.scheduled = RadioNowPlayingDialogEffectsScheduler.schedule(isDialogShown, isResumed, view, this.scheduled, this.handler, this.effectsRunnable, EFFECT_DEBOUNCE_MS);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
