/*
 * Turns installed, recommended and minimum version codes, a policy mode and a stored pending
 * version with its first-seen time into an update prompt decision. A GRACE or REQUIRED decision
 * reached through the grace path also carries the recommended version code and the first-seen time
 * it used, which a later call can compare against.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities;

/**
 * Decides how the app should prompt for updates.
 */
public final class AppUpdatePolicy {
    public static final AppUpdatePolicy INSTANCE = new AppUpdatePolicy();

    private AppUpdatePolicy() {
    }

    public final AppUpdatePolicyDecision evaluate(
            AppUpdatePolicyMode mode,
            int currentVersionCode,
            int recommendedVersionCode,
            int minimumVersionCode,
            long nowMs,
            long graceWindowMs,
            int storedPendingVersionCode,
            long storedFirstSeenAtMs) {
        // With no newer recommended build there is no prompt, whatever the minimum or mode.
        if (recommendedVersionCode <= currentVersionCode) {
            return new AppUpdatePolicyDecision(AppUpdatePromptMode.NONE);
        }
        // A minimum above zero caps the prompt at OPTIONAL when the installed build already meets
        // it or the recommended build falls below it; e.g. current 12, minimum 12, recommended 15
        // gives OPTIONAL, while current 10 falls through to the mode.
        if (minimumVersionCode > 0
                && (currentVersionCode >= minimumVersionCode
                || recommendedVersionCode < minimumVersionCode)) {
            return new AppUpdatePolicyDecision(AppUpdatePromptMode.OPTIONAL);
        }
        if (mode == AppUpdatePolicyMode.OPTIONAL) {
            return new AppUpdatePolicyDecision(AppUpdatePromptMode.OPTIONAL);
        }
        if (mode == AppUpdatePolicyMode.FORCE) {
            return new AppUpdatePolicyDecision(AppUpdatePromptMode.REQUIRED);
        }

        long now = Math.max(0L, nowMs);
        long window = Math.max(1L, graceWindowMs);
        // A stored time counts only for the same pending version; a different one, or a zero,
        // negative or future time, restarts the window at now.
        long firstSeenAt = storedPendingVersionCode == recommendedVersionCode
                ? storedFirstSeenAtMs
                : now;
        if (firstSeenAt <= 0L || firstSeenAt > now) {
            firstSeenAt = now;
        }
        // E.g. a 24 h window is 86,400,000 ms, so a version first seen 25 h ago gives REQUIRED.
        boolean graceExhausted = now - firstSeenAt >= window;
        return new AppUpdatePolicyDecision(
                graceExhausted ? AppUpdatePromptMode.REQUIRED : AppUpdatePromptMode.GRACE,
                recommendedVersionCode,
                firstSeenAt);
    }
}
