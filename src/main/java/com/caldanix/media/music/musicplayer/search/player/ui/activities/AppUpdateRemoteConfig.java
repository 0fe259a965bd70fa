/*
 * Reads the update policy, minimum supported version code and grace and reminder hours from remote
 * config and normalizes them into AppUpdateRemoteValues. Each key whose value source is 0 takes
 * its default instead. Both current() and defaults() pass through fromRaw, so every result gets
 * the same parsing, clamping and hour-to-millisecond conversion. Any throwable while setting up or
 * reading remote config makes current() return the defaults.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.concurrent.TimeUnit;

import unnamed.MusicUtils;
import unnamed.RemoteConfigWrapper;
import unnamed.SettingsManager;

/**
 * Remote config keys and reading for the in-app update policy.
 */
public final class AppUpdateRemoteConfig {
    private static final String TAG = "APP_UPDATE_CONFIG";

    /** One of {@code optional}, {@code grace}, or {@code force}. */
    public static final String KEY_POLICY = "app_update_policy";
    /** Minimum supported version code. */
    public static final String KEY_MINIMUM_SUPPORTED_VERSION_CODE =
            "app_update_minimum_supported_version_code";
    /** Hours of the grace window. */
    public static final String KEY_GRACE_HOURS = "app_update_grace_hours";
    /** Hours between update reminders. */
    public static final String KEY_REMINDER_HOURS = "app_update_reminder_hours";

    private static final String DEFAULT_POLICY = "grace";
    private static final long DEFAULT_MINIMUM_SUPPORTED_VERSION_CODE = 0L;
    private static final long DEFAULT_GRACE_HOURS = 24L;
    private static final long DEFAULT_REMINDER_HOURS = 24L;
    private static final long MIN_HOURS = 1L;
    /**
     * 720 hours, thirty days, is the longest accepted grace or reminder period.
     */
    private static final long MAX_HOURS = 24L * 30L;

    public static final AppUpdateRemoteConfig INSTANCE = new AppUpdateRemoteConfig();

    private AppUpdateRemoteConfig() {
    }

    /**
     * Yields GRACE mode, minimum 0 and 86,400,000 ms for both windows; a minimum of 0 skips the
     * minimum check in AppUpdatePolicy.evaluate.
     */
    public final AppUpdateRemoteValues defaults() {
        return fromRaw(
                DEFAULT_POLICY,
                DEFAULT_MINIMUM_SUPPORTED_VERSION_CODE,
                DEFAULT_GRACE_HOURS,
                DEFAULT_REMINDER_HOURS);
    }

    public final AppUpdateRemoteValues current() {
        try {
            // Settings and remote config are set up before the wrapper instance is fetched; a
            // failure in any of these steps reaches the catch below.
            SettingsManager.getInstance();
            SettingsManager.initRemoteConfig();
            RemoteConfigWrapper config = RemoteConfigWrapper.getInstance();
            return fromRaw(
                    readString(config, KEY_POLICY, DEFAULT_POLICY),
                    readLong(config, KEY_MINIMUM_SUPPORTED_VERSION_CODE, DEFAULT_MINIMUM_SUPPORTED_VERSION_CODE),
                    readLong(config, KEY_GRACE_HOURS, DEFAULT_GRACE_HOURS),
                    readLong(config, KEY_REMINDER_HOURS, DEFAULT_REMINDER_HOURS));
        } catch (Throwable t) {
            AppLog.w(TAG, "remote config read failed; using grace defaults", t);
            return defaults();
        }
    }

    public final AppUpdateRemoteValues fromRaw(
            String rawPolicy,
            long rawMinimumSupportedVersionCode,
            long rawGraceHours,
            long rawReminderHours) {
        AppUpdatePolicyMode policyMode = AppUpdatePolicyMode.Companion.fromRemoteValue(rawPolicy);
        // Clamping to 0..Integer.MAX_VALUE keeps the int cast from wrapping: a negative value
        // becomes 0 and anything larger becomes Integer.MAX_VALUE.
        int minimumVersionCode = (int) MusicUtils.coerceInLong(
                rawMinimumSupportedVersionCode,
                0L,
                Integer.MAX_VALUE);
        long graceHours = sanitizeHours(rawGraceHours, DEFAULT_GRACE_HOURS);
        long reminderHours = sanitizeHours(rawReminderHours, DEFAULT_REMINDER_HOURS);
        return new AppUpdateRemoteValues(
                policyMode,
                minimumVersionCode,
                TimeUnit.HOURS.toMillis(graceHours),
                TimeUnit.HOURS.toMillis(reminderHours));
    }

    // Value source 0: use the fallback.
    private final long readLong(RemoteConfigWrapper config, String key, long fallback) {
        return config.getValue(key).source == 0
                ? fallback
                : config.getLong(key);
    }

    /**
     * Same source rule as readLong, applied to the policy string.
     */
    private final String readString(RemoteConfigWrapper config, String key, String fallback) {
        return config.getValue(key).source == 0
                ? fallback
                : config.getString(key);
    }

    private final long sanitizeHours(long value, long fallback) {
        // Zero or negative hours mean the default rather than the minimum, e.g. 0 gives 24, 5
        // stays 5 and 1000 is clamped to 720.
        if (value <= 0L) {
            return fallback;
        }
        return MusicUtils.coerceInLong(value, MIN_HOURS, MAX_HOURS);
    }
}
