package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.Locale;

/** Stream url tests of the radio stream resolution. */
public final class StreamUrls {
    private StreamUrls() {
    }

    /** A .pls, .m3u, .asx or .xspf url: a playlist to be read for its stream, not a stream itself. */
    public static boolean isPlaylistUri(String url) {
        String lower = url == null ? "" : url.trim().toLowerCase(Locale.US);
        int query = lower.indexOf('?');
        String path = query >= 0 ? lower.substring(0, query) : lower;
        return path.endsWith(".pls") || path.endsWith(".m3u") || path.endsWith(".asx") || path.endsWith(".xspf");
    }

    public static boolean isPodcastStation(Station station) {
        return station != null && FontLoader.isPodcastStation(station);
    }
}
