/*
 * Package-private helper that returns StringUtils.trim of the value as a String, or "" when the
 * value is null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StringUtils;

public final class RadioStationSelectedFragmentCoordinatorKt {
    @NotNull
    static final String trimToEmpty(@Nullable String value) {
        String trimmed = value != null ? StringUtils.trim(value).toString() : null;
        return trimmed == null ? "" : trimmed;
    }
}
