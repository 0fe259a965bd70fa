/*
 * Null-safe trim: null becomes the empty string, and any other value comes back trimmed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import unnamed.StringUtils;

public final class RadioArtworkFragmentControllerKt {
    static final String trimToEmpty(String value) {
        String trimmed = null;
        if (value != null) {
            trimmed = StringUtils.trim(value).toString();
        }
        return trimmed == null ? "" : trimmed;
    }
}
