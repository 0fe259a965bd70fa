/*
 * Formats one debug log line describing a shared now-playing request, tolerating a null host name
 * or station.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import unnamed.StringUtils;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SharedNowPlayingRequestTarget;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;


public final class RadioSharedNowPlayingRequestLogger {
    public static final RadioSharedNowPlayingRequestLogger INSTANCE = new RadioSharedNowPlayingRequestLogger();

    private RadioSharedNowPlayingRequestLogger() {
    }

    public static final void logRequest(String tag, SharedNowPlayingRequestTarget target, String hostSimpleName, Station radioStation) {
        // A null host name is logged as the literal text null.
        String host = hostSimpleName == null ? "null" : hostSimpleName;
        String stationId = INSTANCE.trimToEmpty(radioStation == null ? null : radioStation.getStationIdProperty());
        String stationTitle = INSTANCE.trimToEmpty(radioStation == null ? null : radioStation.name);
        AppLog.d(tag, "SHARED_NOW_PLAYING_REQUEST target=" + target + " host=" + host + " stationId=" + stationId + " title=" + stationTitle);
    }

    /**
     * Null becomes an empty string and other values are trimmed; a null station therefore logs
     * stationId= and title= with nothing after them.
     */
    private final String trimToEmpty(String value) {
        String trimmed = value == null ? null : StringUtils.trim(value).toString();
        return trimmed == null ? "" : trimmed;
    }
}
