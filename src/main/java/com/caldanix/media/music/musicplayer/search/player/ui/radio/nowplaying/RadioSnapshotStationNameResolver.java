/*
 * Picks a display station name: the given name if its trimmed text is not empty, else the fallback
 * TextView's text if that is not empty, else null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.widget.TextView;

import unnamed.StringUtils;

public final class RadioSnapshotStationNameResolver {

    public static final RadioSnapshotStationNameResolver INSTANCE = new RadioSnapshotStationNameResolver();

    private RadioSnapshotStationNameResolver() {}

    public static final String resolve(String stationName, TextView stationNameFallback) {
        String text;
        if (stationName == null) stationName = "";
        // A null name is turned into an empty string first, so it falls through to the view; a
        // name with content is returned as given, not trimmed.
        if (StringUtils.trim(stationName).toString().length() > 0) return stationName;
        CharSequence viewText = stationNameFallback != null ? stationNameFallback.getText() : null;
        if (viewText != null) {
            text = viewText.toString();
        } else {
            text = null;
        }
        String fallbackName = text != null ? text : "";
        if (StringUtils.trim(fallbackName).toString().length() > 0) return fallbackName;
        // Returns null, not an empty string, when both sources are blank or the fallback view is
        // null.
        return null;
    }
}
