/*
 * Records paywall click analytics for a recording category, then opens the engagement paywall and
 * logs when it is shown and dismissed under the same category.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;

import unnamed.AppHelpers;
import unnamed.RecordingManager;

/**
 * Coordinates recording prompt dialogs and paywall launch.
 */
public final class RadioRecordingPromptCoordinator {

    public static final RadioRecordingPromptCoordinator INSTANCE = new RadioRecordingPromptCoordinator();

    private RadioRecordingPromptCoordinator() {
    }

    public static void showFeaturesDialog(
            @NonNull Context context,
            @Nullable Activity activity,
            @NonNull String category
    ) {
        RecordingManager recordingManager = AppHelpers.getInstance(context);
        RecordingManager.logRecordingEvent("recording_paywall_cta", category);
        // The daily event name is analyticsCategory(category) followed by _pro_click.
        recordingManager.logDailyAnalytics(
                null,
                RecordingManager.analyticsCategory(category) + "_pro_click"
        );
        // Both events are logged before this check, so a click is counted even when no activity is
        // available and no paywall opens.
        if (activity == null) {
            return;
        }
        UpgradeDialog.showEngagementPaywall(activity, new UpgradeDialog.EngagementPaywallListener() {
            @Override
            public void onShown() {
                RecordingManager.logRecordingEvent("recording_paywall_shown", category);
            }

            @Override
            public void onDismissed() {
                RecordingManager.logRecordingEvent("recording_paywall_dismiss", category);
            }
        });
    }
}
