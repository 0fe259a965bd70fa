/*
 * Shows recording messages as snackbars anchored to the player dialog's view, or as styled toasts,
 * always by posting the work to the given main handler. showOnActivePlayer checks readiness before
 * posting and again inside the posted task, and returns false only when the first check fails, so
 * callers can choose another target. Ready means the dialog is showing and its view is attached to
 * a window.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import unnamed.AppAlertDialog;
import unnamed.RadioStationUtils;
import unnamed.RadioStreamUtils;
import com.google.android.material.snackbar.Snackbar;

/**
 * Shows recording feedback messages (snackbar, toast) on the active player when it is attached,
 * with a toast fallback.
 */
public final class RadioRecordingFeedbackPresenter {

    /**
     * The static methods reach the private readiness check through this instance.
     */
    public static final RadioRecordingFeedbackPresenter INSTANCE = new RadioRecordingFeedbackPresenter();

    private RadioRecordingFeedbackPresenter() {
    }

    public static boolean showOnActivePlayer(
            @NonNull Handler mainHandler,
            @Nullable AppAlertDialog activePlayerDialog,
            @Nullable View activePlayerDialogView,
            @Nullable Context fallbackContext,
            @NonNull CharSequence message,
            int duration,
            @StringRes int actionRes,
            @Nullable Runnable onAction) {
        if (!INSTANCE.isActivePlayerReady(activePlayerDialog, activePlayerDialogView)) {
            return false;
        }
        // The check is repeated here because the dialog may close or its view detach before the
        // task runs; then a toast on fallbackContext replaces the snackbar, even though true was
        // already returned.
        mainHandler.post(() -> {
            if (!INSTANCE.isActivePlayerReady(activePlayerDialog, activePlayerDialogView)) {
                if (fallbackContext != null) {
                    RadioStreamUtils.makeStyledToast(fallbackContext, message, duration).show();
                }
                return;
            }
            View anchor = activePlayerDialogView;
            // Toast durations map to snackbar durations (0 long, -1 short); other values are used as given.
            int snackbarDuration = duration == Toast.LENGTH_LONG
                    ? 0
                    : duration == Toast.LENGTH_SHORT
                    ? -1
                    : duration;
            Snackbar snackbar = RadioStationUtils.makeStyledSnackbar(anchor, message, snackbarDuration);
            // An actionRes of 0 marks a message that has no button.
            if (onAction != null && actionRes > 0) {
                snackbar.setAction(actionRes, v -> onAction.run());
            }
            snackbar.show();
        });
        return true;
    }

    public static void showToast(
            @NonNull Handler mainHandler,
            @Nullable Context context,
            @NonNull CharSequence message,
            int duration
    ) {
        // A null context drops the message without posting anything.
        if (context == null) {
            return;
        }
        mainHandler.post(() -> RadioStreamUtils.makeStyledToast(context, message, duration).show());
    }

    private boolean isActivePlayerReady(
            @Nullable AppAlertDialog activePlayerDialog,
            @Nullable View activePlayerDialogView
    ) {
        return activePlayerDialog != null
                && activePlayerDialog.isShowing()
                && activePlayerDialogView != null
                && activePlayerDialogView.isAttachedToWindow();
    }
}
