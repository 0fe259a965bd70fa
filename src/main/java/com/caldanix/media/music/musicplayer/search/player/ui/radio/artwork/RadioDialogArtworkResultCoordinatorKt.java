/*
 * Turns null into "" and otherwise returns the string trimmed by StringUtils.trim, so ids and URLs
 * compare as non-null, trimmed values.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import unnamed.StringUtils;

public final class RadioDialogArtworkResultCoordinatorKt {
    static final String trimToEmpty(String str) {
        String obj;
        if (str == null || (obj = StringUtils.trim(str).toString()) == null) {
            return "";
        }
        return obj;
    }
}
