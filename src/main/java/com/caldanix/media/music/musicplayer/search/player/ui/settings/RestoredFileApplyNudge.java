/*
 * Decides whether the app should look at restored metadata overrides and offer to write them into
 * audio files. The decision is keyed on the package's firstInstallTime. A SharedPreferences marker
 * holds the install time already handled: shouldCheckForAutoRestore compares it with the current
 * one, and the mark methods store it once the user has been asked or the changes applied.
 * collectApplicableOverrides supplies the overrides the prompt would act on.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MetaOverridesStore;
import unnamed.SongOverride;

/**
 * One-shot per install prompt after metadata restore: offer to write updated tags into audio files + refresh MediaStore.
 */
public final class RestoredFileApplyNudge {

    private static final String PREFS = "restored_file_apply_nudge";
    private static final String KEY_INSTALL_TIME_MARKER = "install_time_marker";
    private static final String KEY_LAST_PROMPTED_INSTALL_TIME = "last_prompted_install_time";
    private static final String KEY_LAST_APPLIED_INSTALL_TIME = "last_applied_install_time";
    /**
     * Five minutes, or 300000 ms.
     */
    private static final long FRESH_INSTALL_WINDOW_MS = 5L * 60L * 1000L;

    private RestoredFileApplyNudge() {
    }

    @NonNull
    public static List<SongOverride> collectApplicableOverrides(@NonNull Context context) {
        ArrayList<SongOverride> overrides = MetaOverridesStore.getAllSongOverrides();
        if (overrides.isEmpty()) {
            return Collections.emptyList();
        }
        List<Uri> uris = RestoredTagFileApplyHelper.collectWriteUris(context, overrides);
        // Returns every stored override, unfiltered, as soon as at least one resolves to a
        // MediaStore row. For example, three overrides with one match all come back, while no
        // match gives an empty list.
        return uris.isEmpty() ? Collections.emptyList() : overrides;
    }

    public static boolean shouldCheckForAutoRestore(@NonNull Context context) {
        long installTime = currentInstallTime(context);
        SharedPreferences prefs = prefs(context);
        long lastInstallSeen = prefs.getLong(KEY_INSTALL_TIME_MARKER, 0L);
        // No marker yet. Example: firstInstallTime T and lastUpdateTime T+120000 differ by 120000
        // ms, which is inside the window. So this returns true without storing anything, and keeps
        // returning true until a mark method runs. Outside the window the current install is
        // recorded silently and false is returned.
        if (lastInstallSeen == 0L) {
            if (isLikelyFreshInstall(context)) {
                return true;
            }
            markCurrentInstallSeen(context);
            return false;
        }
        // The current install was already recorded, so there is nothing new to offer.
        if (lastInstallSeen == installTime) {
            return false;
        }
        // An install already marked as prompted or applied is not offered again.
        if (prefs.getLong(KEY_LAST_PROMPTED_INSTALL_TIME, 0L) == installTime) {
            return false;
        }
        if (prefs.getLong(KEY_LAST_APPLIED_INSTALL_TIME, 0L) == installTime) {
            return false;
        }
        return true;
    }

    public static void markCurrentInstallSeen(@NonNull Context context) {
        prefs(context).edit()
                .putLong(KEY_INSTALL_TIME_MARKER, currentInstallTime(context))
                .apply();
    }

    public static void markPromptedForCurrentInstall(@NonNull Context context) {
        long installTime = currentInstallTime(context);
        prefs(context).edit()
                .putLong(KEY_INSTALL_TIME_MARKER, installTime)
                .putLong(KEY_LAST_PROMPTED_INSTALL_TIME, installTime)
                .apply();
    }

    public static void markAppliedForCurrentInstall(@NonNull Context context) {
        long installTime = currentInstallTime(context);
        prefs(context).edit()
                .putLong(KEY_INSTALL_TIME_MARKER, installTime)
                .putLong(KEY_LAST_APPLIED_INSTALL_TIME, installTime)
                .apply();
    }

    private static long currentInstallTime(@NonNull Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.firstInstallTime;
        } catch (Exception ignored) {
            // Returns 0 when the package info cannot be read.
            return 0L;
        }
    }

    private static boolean isLikelyFreshInstall(@NonNull Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Uses the absolute difference, so the order of the two timestamps does not matter.
            return Math.abs(info.lastUpdateTime - info.firstInstallTime) <= FRESH_INSTALL_WINDOW_MS;
        } catch (Exception ignored) {
            return false;
        }
    }

    private static SharedPreferences prefs(@NonNull Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
