package unnamed;

import android.net.Uri;

import com.privelor.jukebox.model.Station;

import java.util.Locale;

/**
 * Short descriptions of a stream for startup analytics: its host and its format.
 */
public final class StreamDiagnostics {
    private StreamDiagnostics() {
    }

    public static String host(Uri uri) {
        String host = uri == null ? null : uri.getHost();
        return host == null ? "" : host.toLowerCase(Locale.US);
    }

    /** "hls", "aac", "mp3", "ogg" or "flac" from the url's extension, else the station's bitrate label. */
    public static String format(Uri uri, Station station) {
        String path = uri == null || uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.US);
        if (path.endsWith(".m3u8")) {
            return "hls";
        }
        if (path.endsWith(".aac") || path.endsWith(".m4a")) {
            return "aac";
        }
        if (path.endsWith(".mp3")) {
            return "mp3";
        }
        if (path.endsWith(".ogg") || path.endsWith(".opus")) {
            return "ogg";
        }
        if (path.endsWith(".flac")) {
            return "flac";
        }
        String bitrate = station == null || station.brbitrate == null ? "" : station.brbitrate.trim();
        return bitrate.isEmpty() ? "unknown" : AnalyticsText.clean(bitrate);
    }
}
