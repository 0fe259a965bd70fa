/*
 * Maps a remote policy string, trimmed and lower-cased with the US locale, to one of three policy
 * modes.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities;

import java.util.Locale;

import unnamed.AppUtils2;
import unnamed.PlaybackUtils;
import unnamed.StringUtils;

public enum AppUpdatePolicyMode {
    OPTIONAL,
    GRACE,
    FORCE;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        public AppUpdatePolicyMode fromRemoteValue(String value) {
            String normalized = value == null ? null : StringUtils.trim(value).toString();
            normalized = normalized == null ? null : AppUtils2.toLowerCaseLocale(Locale.US, normalized, Locale.US);
            if (PlaybackUtils.objectsEqual(normalized, "optional")) {
                return OPTIONAL;
            }
            if (PlaybackUtils.objectsEqual(normalized, "force")) {
                return FORCE;
            }
            // Null and any other text land here, so " Force " yields FORCE but "forced" yields
            // GRACE.
            return GRACE;
        }
    }
}
