/*
 * Reads the active station and its artwork URL from the playback service for the radio dialog.
 * Both methods trim ids to non-null strings. The URL is returned only when the requested station,
 * if any, is the one the service currently reports.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.content.ContentResolver;
import android.text.TextUtils;

import com.privelor.jukebox.RadioPlaybackService;

import unnamed.ArtworkUrlFilter;
import unnamed.StringUtils;

public final class RadioServiceArtworkResolver {

    public static final RadioServiceArtworkResolver INSTANCE = new RadioServiceArtworkResolver();

    private RadioServiceArtworkResolver() {
    }

    /**
     * Prefers the trimmed request id and falls back to the service's current id. For example, a
     * request of "  " with the service on "42" yields "42", and a null service yields "".
     */
    public static final String currentActiveStationId(String requestStationId, RadioPlaybackService radioService) {
        RadioServiceArtworkResolver radioServiceArtworkResolver = INSTANCE;
        String trimToEmpty = radioServiceArtworkResolver.trimToEmpty(requestStationId);
        if (trimToEmpty.length() > 0) {
            return trimToEmpty;
        }
        String trimToEmpty2 = radioServiceArtworkResolver.trimToEmpty(radioService != null ? radioService.getCurrentStationId() : null);
        return trimToEmpty2.length() > 0 ? trimToEmpty2 : "";
    }

    /**
     * Returns null for a null service, for a service with no current station, and for a non-empty
     * request id naming a different station. For example, request "a" with the service on "b"
     * gives null. Request "" gives the service's URL as filtered by ArtworkUrlFilter with the
     * content resolver.
     */
    public static final String resolveCurrentArtworkUrl(RadioPlaybackService radioService, String requestStationId, ContentResolver contentResolver) {
        if (radioService == null) {
            return null;
        }
        RadioServiceArtworkResolver radioServiceArtworkResolver = INSTANCE;
        String trimToEmpty = radioServiceArtworkResolver.trimToEmpty(requestStationId);
        String trimToEmpty2 = radioServiceArtworkResolver.trimToEmpty(radioService.getCurrentStationId());
        if (trimToEmpty.length() > 0 && !TextUtils.equals(trimToEmpty, trimToEmpty2)) {
            return null;
        }
        if (trimToEmpty2.length() == 0) {
            return null;
        }
        return ArtworkUrlFilter.getValidUrlWithResolver(radioService.getCurrentResolvedArtworkUrl(), contentResolver);
    }

    private final String trimToEmpty(String str) {
        String obj;
        if (str == null || (obj = StringUtils.trim(str).toString()) == null) {
            return "";
        }
        return obj;
    }
}
