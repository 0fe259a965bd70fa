package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads the station payload of a share link (radioplayer://radio/play?payload=…) or of the Play
 * install referrer ("radio_payload=…"), both written by RadioNowPlayingShareLauncher.
 */
public final class SharedRadioLinks {
    private SharedRadioLinks() {
    }

    /**
     * Null unless the payload decodes to JSON with a station id or a stream URL.
     */
    public static SharedRadioTarget parsePayload(String payload) {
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
            return new SharedRadioTarget(payload, stationId, streamUrl);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The referrer is a query string; its radio_payload parameter holds the payload.
     */
    public static SharedRadioTarget parseSharedRadioTarget(String installReferrer) {
        if (TextUtils.isEmpty(installReferrer)) {
            return null;
        }
        return parsePayload(Uri.parse("?" + Uri.decode(installReferrer)).getQueryParameter("radio_payload"));
    }
}
