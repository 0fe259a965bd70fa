/*
 * Runs the Now Playing dialog's teardown in a fixed order through static helpers driven by
 * caller-supplied callbacks. dismissShowing closes a dialog the visibility policy reports as
 * showing, running view and animation cleanup first. handleDismissed reacts to a dismissal by
 * clearing lifecycle, shared-mini and refresh state, then stopping effects, notifying the caller
 * and optionally opening the startup interstitial. The two cleanup methods hold the shared
 * stop-visualizer and desync-guard sequence.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState;

import java.util.Objects;

import unnamed.AppAlertDialog;

/**
 * Coordinates Now Playing dialog dismissal and the cleanup that follows it.
 */
public final class RadioNowPlayingDialogDismissCoordinator {
    public static final RadioNowPlayingDialogDismissCoordinator INSTANCE = new RadioNowPlayingDialogDismissCoordinator();

    private RadioNowPlayingDialogDismissCoordinator() {
    }

    /**
     * Stops the visualizer before running the desync guard; unlike cleanupDismissedDialog, it
     * leaves the collect callback in place.
     */
    public static void cleanupAfterStateClear(Runnable stopVisualizer, Runnable desyncGuard) {
        Objects.requireNonNull(stopVisualizer, "stopVisualizer");
        Objects.requireNonNull(desyncGuard, "desyncGuard");

        stopVisualizer.run();
        desyncGuard.run();
    }

    /**
     * Same order as cleanupAfterStateClear, with the collect callback cleared last;
     * handleDismissed calls this only after lifecycle, shared-mini and refresh state are cleared.
     */
    public static void cleanupDismissedDialog(
            Runnable stopVisualizer,
            Runnable desyncGuard,
            Runnable clearCollectCallback
    ) {
        Objects.requireNonNull(stopVisualizer, "stopVisualizer");
        Objects.requireNonNull(desyncGuard, "desyncGuard");
        Objects.requireNonNull(clearCollectCallback, "clearCollectCallback");

        stopVisualizer.run();
        desyncGuard.run();
        clearCollectCallback.run();
    }

    public static boolean dismissShowing(
            AppAlertDialog dialog,
            View dialogView,
            boolean keepListener,
            RadioDialogViewAction viewCleanup,
            Runnable animationCleanup
    ) {
        Objects.requireNonNull(viewCleanup, "viewCleanup");
        Objects.requireNonNull(animationCleanup, "animationCleanup");

        // Returns false and touches nothing when the dialog is not reported as showing; otherwise
        // it returns true after dismissing, so callers can tell whether a dismissal was started.
        if (!RadioNowPlayingDialogVisibilityPolicy.isShowing(dialog)) {
            return false;
        }
        viewCleanup.run(dialogView);
        animationCleanup.run();
        // With keepListener false, the dismiss listener is removed before dismiss(), so that
        // listener does not receive this dismissal; with true, it stays registered.
        if (!keepListener && dialog != null) {
            dialog.setOnDismissListener(null);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        return true;
    }

    public static void handleDismissed(
            AppAlertDialog dialog,
            View dialogView,
            RadioNowPlayingDialogLifecycleState lifecycleState,
            RadioNowPlayingDialogReturnState returnState,
            RadioSharedMiniDialogState sharedMiniState,
            RadioNowPlayingDialogRefreshState refreshState,
            RadioDialogViewAction viewCleanup,
            Runnable stopVisualizer,
            Runnable desyncGuard,
            Runnable clearCollectCallback,
            Runnable onDismissed,
            Runnable openStartupInterstitialNow
    ) {
        Objects.requireNonNull(dialog, "dialog");
        Objects.requireNonNull(dialogView, "dialogView");
        Objects.requireNonNull(lifecycleState, "lifecycleState");
        Objects.requireNonNull(returnState, "returnState");
        Objects.requireNonNull(sharedMiniState, "sharedMiniState");
        Objects.requireNonNull(refreshState, "refreshState");
        Objects.requireNonNull(viewCleanup, "viewCleanup");
        Objects.requireNonNull(stopVisualizer, "stopVisualizer");
        Objects.requireNonNull(desyncGuard, "desyncGuard");
        Objects.requireNonNull(clearCollectCallback, "clearCollectCallback");
        Objects.requireNonNull(onDismissed, "onDismissed");
        Objects.requireNonNull(openStartupInterstitialNow, "openStartupInterstitialNow");

        // A dismissal of a dialog the lifecycle state no longer treats as current is ignored, so a
        // late callback from a replaced dialog cannot clear the newer dialog's state.
        if (!lifecycleState.isCurrent(dialog)) {
            return;
        }
        // The interstitial flag is read before any state is cleared and is acted on only at the
        // very end, after onDismissed. The interstitial therefore opens once all cleanup and the
        // caller's own handling have run.
        boolean shouldOpenInterstitialOnDismiss = returnState.consumeInterstitialOnDismiss();
        viewCleanup.run(dialogView);
        lifecycleState.clear();
        sharedMiniState.clearOpenedFromSharedMini();
        refreshState.clearSnapshotKey();
        cleanupDismissedDialog(stopVisualizer, desyncGuard, clearCollectCallback);
        onDismissed.run();
        if (shouldOpenInterstitialOnDismiss) {
            openStartupInterstitialNow.run();
        }
    }
}
