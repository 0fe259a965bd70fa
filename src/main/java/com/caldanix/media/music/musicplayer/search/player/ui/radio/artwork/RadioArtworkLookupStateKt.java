/*
 * Returns str trimmed, or an empty string when str is null, so callers never store null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import unnamed.StringUtils;

public final class RadioArtworkLookupStateKt {
    static final String trimToEmpty(String str) {
        CharSequence trimmed;
        String obj;
        return (str == null || (trimmed = StringUtils.trim(str)) == null || (obj = trimmed.toString()) == null) ? "" : obj;
    }
}
