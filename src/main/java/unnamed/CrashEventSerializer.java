/*
 * Builds one JSON object per CrashEvent: timestamp, type and thread at the top, then nested
 * "exception" and "customKeys" objects. The shared encoder keeps no state.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Encodes a CrashEvent as the JSON text of its event file.
 */
public final class CrashEventSerializer {
    public static final CrashEventSerializer JSON_ENCODER = new CrashEventSerializer();

    public String encode(CrashEvent event) {
        try {
            JSONObject json = new JSONObject();
            json.put("timestamp", event.timestampSeconds);
            // org.json's put drops a key whose value is null, so a null type or thread leaves it
            // out.
            json.put("type", event.type);
            json.put("thread", event.threadName);
            JSONObject exception = new JSONObject();
            exception.put("type", event.exceptionType);
            exception.put("reason", event.reason);
            exception.put("frames", new JSONArray(event.frames));
            json.put("exception", exception);
            JSONObject keys = new JSONObject();
            for (Object entry : event.customKeys.entrySet()) {
                // String.valueOf turns a null value into "null"; keys with the same text
                // overwrite.
                keys.put(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
            }
            json.put("customKeys", keys);
            return json.toString();
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and encode declares no throws.
            throw new IllegalStateException(e);
        }
    }
}
