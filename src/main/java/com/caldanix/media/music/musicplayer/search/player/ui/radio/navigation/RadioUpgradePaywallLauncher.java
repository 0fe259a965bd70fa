/*
 * Gates and opens the upgrade paywall from the radio screens, logging each accepted click with its
 * source before the paywall shows.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;

import unnamed.AnalyticsLogger;
import androidx.fragment.app.Fragment;
import unnamed.ShuttleUtils;

public final class RadioUpgradePaywallLauncher {
    public static final RadioUpgradePaywallLauncher INSTANCE = new RadioUpgradePaywallLauncher();

    private RadioUpgradePaywallLauncher() {}

    /**
     * True only while the user has not upgraded.
     */
    public static boolean shouldShowUpgradeMenuItem() {
        return !ShuttleUtils.isUpgraded();
    }

    public static void show(@NonNull Fragment fragment, @NonNull String source) {
        Activity activity = fragment.getActivity();
        // A missing or finishing activity cannot host the paywall, so the click is neither logged
        // nor shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        android.os.Bundle params = new android.os.Bundle();
        params.putString("source", source);
        AnalyticsLogger.logTaggedEvent("radio_shell", "upgrade_click", params);
        UpgradeDialog.showPaywallImmediate(activity);
    }
}
