package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The station a share link carries, read from its payload as RadioNowPlayingShareLauncher wrote
 * it: id, name, stream URI, logo, bitrate, genre, country and language.
 */
public final class SharedStationData {
    public final String stationUuid;
    public final String name;
    public final String uriString;
    public final String logo;
    public final String bitrate;
    public final String genre;
    public final String lc;
    public final String mt;

    public SharedStationData(String stationUuid, String name, String uriString, String logo, String bitrate,
            String genre, String lc, String mt) {
        this.stationUuid = stationUuid;
        this.name = name;
        this.uriString = uriString;
        this.logo = logo;
        this.bitrate = bitrate;
        this.genre = genre;
        this.lc = lc;
        this.mt = mt;
    }

    /** Null unless the payload decodes to JSON with a station id or a stream URL. */
    public static SharedStationData fromPayload(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(payload, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            String stationId = json.optString("station_id", "");
            String streamUrl = json.optString("stream_url", "");
            if (stationId.isEmpty() && streamUrl.isEmpty()) {
                return null;
            }
            return new SharedStationData(stationId, json.optString("name", ""), streamUrl, json.optString("logo_url", ""),
                    json.optString("bitrate", ""), json.optString("genre", ""), json.optString("country", ""),
                    json.optString("language", ""));
        } catch (Exception e) {
            return null;
        }
    }
}
