/*
 * Picks and shows the message that follows a recording action, trying targets in a fixed order: a
 * snackbar on the player dialog through RadioRecordingFeedbackPresenter, then a styled snackbar on
 * the given root view, then a toast. The saved message offers one action button, chosen from the
 * user's premium status and free start count, while the upgrade message always offers the upgrade
 * action and stays on screen longer. Each method returns after the first target it uses, so one
 * call shows the message at most once.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.AppAlertDialog;
import unnamed.RadioStationUtils;
import unnamed.RadioStreamUtils;
import unnamed.RecordingManager;
import com.google.android.material.snackbar.Snackbar;

/**
 * Orchestrates recording saved/upgrade feedback, delegating to presenter.
 */
public final class RadioRecordingFeedbackCoordinator {

    /**
     * Ten seconds, given to the snackbar as-is because the presenter remaps only the toast length
     * constants.
     */
    private static final int UPGRADE_SNACKBAR_DURATION_MS = 10_000;

    public static final RadioRecordingFeedbackCoordinator INSTANCE = new RadioRecordingFeedbackCoordinator();

    private RadioRecordingFeedbackCoordinator() {
    }

    public static void showSavedFeedback(
            @NonNull Handler mainHandler,
            @Nullable AppAlertDialog activePlayerDialog,
            @Nullable View activePlayerDialogView,
            @Nullable Context activityContext,
            @Nullable View rootView,
            @NonNull CharSequence message,
            @NonNull RecordingManager recordingManager,
            @NonNull Runnable onUpgradeClicked,
            @NonNull Runnable onOpenRecordingsClicked
    ) {
        // Only non-premium users with at least 15 free starts get the upgrade action: a free user
        // at 15 sees upgrade, and one at 14 or any premium user sees open recordings.
        final boolean showUpgrade = !recordingManager.isPremiumUser()
                && recordingManager.getFreeStartCount() >= 15;
        final int actionRes = showUpgrade
                ? R.string.recording_upgrade_action
                : R.string.recording_open_recordings_action;
        final Runnable onAction = showUpgrade ? onUpgradeClicked : onOpenRecordingsClicked;

        // True means the snackbar was queued on the player dialog; false means the dialog is not
        // showing or its view is not attached, so the next target is tried.
        if (RadioRecordingFeedbackPresenter.showOnActivePlayer(
                mainHandler,
                activePlayerDialog,
                activePlayerDialogView,
                activityContext,
                message,
                Toast.LENGTH_SHORT,
                actionRes,
                onAction)) {
            return;
        }

        if (rootView != null) {
            // -1 is the short snackbar duration.
            Snackbar snackbar = RadioStationUtils.makeStyledSnackbar(rootView, message, -1);
            // Unlike the presenter paths, this snackbar is built and shown on the calling thread
            // instead of being posted to mainHandler.
            snackbar.setAction(actionRes, v -> onAction.run());
            snackbar.show();
            return;
        }

        // activityContext serves as both the player fallback and the toast context, so with no
        // context nothing is shown.
        showToast(mainHandler, activePlayerDialog, activePlayerDialogView,
                activityContext, activityContext, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(
            @NonNull Handler mainHandler,
            @Nullable AppAlertDialog activePlayerDialog,
            @Nullable View activePlayerDialogView,
            @Nullable Context activityContext,
            @Nullable Context fallbackContext,
            @NonNull CharSequence message,
            int duration
    ) {
        // Action resource 0 with a null action gives a snackbar without a button.
        if (RadioRecordingFeedbackPresenter.showOnActivePlayer(
                mainHandler, activePlayerDialog, activePlayerDialogView,
                activityContext, message, duration, 0, null)) {
            return;
        }
        // The toast is posted to mainHandler and skipped when fallbackContext is null.
        RadioRecordingFeedbackPresenter.showToast(mainHandler, fallbackContext, message, duration);
    }

    public static void showUpgradeMessage(
            @NonNull Handler mainHandler,
            @Nullable AppAlertDialog activePlayerDialog,
            @Nullable View activePlayerDialogView,
            @Nullable Context activityContext,
            @Nullable View rootView,
            @NonNull CharSequence message,
            @NonNull Runnable onClicked
    ) {
        if (RadioRecordingFeedbackPresenter.showOnActivePlayer(
                mainHandler, activePlayerDialog, activePlayerDialogView,
                activityContext, message, UPGRADE_SNACKBAR_DURATION_MS,
                R.string.recording_upgrade_action, onClicked)) {
            return;
        }
        if (rootView != null) {
            Snackbar snackbar = RadioStationUtils.makeStyledSnackbar(rootView, message, UPGRADE_SNACKBAR_DURATION_MS);
            snackbar.setAction(R.string.recording_upgrade_action, v -> onClicked.run());
            snackbar.show();
            return;
        }
        // The last fallback is a long toast shown directly, and with no context the message is
        // dropped.
        if (activityContext != null) {
            RadioStreamUtils.makeStyledToast(activityContext, message, Toast.LENGTH_LONG).show();
        }
    }
}
