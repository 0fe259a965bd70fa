package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.model.Station;

/**
 * How the radio service reads a player error: its class of failure, the HTTP status behind it, and
 * the analytics bundle that describes a failed stream.
 */
public final class PlaybackErrorUtils {
    private PlaybackErrorUtils() {
    }

    /** Connection failures and timeouts. */
    public static boolean isNetworkError(int errorCode) {
        return errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
                || errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
                || errorCode == PlaybackException.ERROR_CODE_TIMEOUT;
    }

    public static boolean isNetworkError(Throwable error) {
        return error instanceof PlaybackException && isNetworkError(((PlaybackException) error).errorCode);
    }

    /** Any input/output failure (codes 2000 to 2999), the network ones included. */
    public static boolean isIoError(int errorCode) {
        return errorCode >= 2000 && errorCode < 3000;
    }

    /** The HTTP status of a rejected request, or 0 when the error is not one. */
    public static int httpStatusCode(PlaybackException error) {
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                return ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
            }
        }
        return 0;
    }

    /** A short reason for analytics: "network", "http_404", "decoder", "source" or the code name. */
    public static String errorReason(PlaybackException error) {
        if (error == null) {
            return "unknown";
        }
        int status = httpStatusCode(error);
        if (status > 0) {
            return "http_" + status;
        }
        if (isNetworkError(error.errorCode)) {
            return "network";
        }
        if (error.errorCode >= 4000 && error.errorCode < 5000) {
            return "decoder";
        }
        if (error.errorCode >= 3000 && error.errorCode < 4000) {
            return "source";
        }
        return error.getErrorCodeName().toLowerCase(java.util.Locale.US);
    }

    /** The url without its query, which may carry tokens. */
    public static String redactUri(String uri) {
        if (uri == null) {
            return "";
        }
        int query = uri.indexOf('?');
        return query < 0 ? uri : uri.substring(0, query);
    }

    /** The analytics description of a failed stream ("attempt" or "terminal"). */
    public static Bundle buildStreamErrorBundle(PlaybackException error, String uri, String stage, String reason, ExoPlayer player,
            PlaybackRuntimeState runtimeState, CachedStrings currentStation, String source, Station station, String networkType,
            int retryCount, int queueIndex, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString("stage", stage);
        bundle.putString("reason", reason == null ? errorReason(error) : reason);
        bundle.putInt("error_code", error != null ? error.errorCode : -1);
        bundle.putInt("http_status", error != null ? httpStatusCode(error) : 0);
        bundle.putString("station_id", AnalyticsText.clean(currentStation.name));
        bundle.putString("station_name", AnalyticsText.clean(station != null ? station.name : currentStation.title));
        bundle.putString("host", AnalyticsText.clean(uri == null || uri.isEmpty() ? "" : Uri.parse(uri).getHost()));
        bundle.putString("uri", AnalyticsText.clean(redactUri(uri)));
        bundle.putString("source", AnalyticsText.clean(source));
        bundle.putString("network", networkType);
        bundle.putString("content_type", contentType);
        bundle.putInt("retry_count", retryCount);
        bundle.putInt("queue_index", queueIndex);
        bundle.putInt("player_state", player != null ? player.getPlaybackState() : runtimeState.playbackState);
        bundle.putBoolean("play_when_ready", player != null ? player.getPlayWhenReady() : runtimeState.playWhenReady);
        return bundle;
    }
}
