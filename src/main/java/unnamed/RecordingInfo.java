/*
 * An immutable entry for one saved recording: its station details, file path, start time, length
 * and size. toJson writes every field under a key of the same name, and RecordingManager rebuilds
 * entries from those keys when it reads the index.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One saved recording as the recordings index holds it. Text fields are never null.
 */
public final class RecordingInfo {
    /**
     * The key for an entry. RecordingManager finds, deletes and replaces index entries by
     * comparing this string. The player knows the recording as "recording_" plus this id.
     */
    public final String id;
    /** "radio" for a radio recording. */
    public final String sourceType;
    public final String stationName;
    /** The now-playing text when the recording started. */
    public final String title;
    public final String stationId;
    public final String logo;
    public final String genre;
    public final String subtitle;
    public final String artworkUrl;
    public final String query;
    public final String streamUrl;
    /**
     * The absolute path of the audio file. Playback, deletion and the non-empty-file check all use
     * this path.
     */
    public final String filePath;
    /**
     * The start time in epoch milliseconds. Lists sort newest first by it, and an active
     * recording's elapsed time is measured from it.
     */
    public final long createdAt;
    /**
     * Zero means unknown. The list then leaves out the duration, and the metadata repair may probe
     * the file for it.
     */
    public final long durationMs;
    public final long sizeBytes;

    public RecordingInfo(String id, String sourceType, String stationName, String title, String stationId, String logo, String genre, String subtitle, String artworkUrl, String query, String streamUrl, String filePath, long createdAt, long durationMs, long sizeBytes) {
        this.id = id;
        this.sourceType = sourceType;
        this.stationName = stationName;
        this.title = title;
        this.stationId = stationId;
        this.logo = logo;
        this.genre = genre;
        this.subtitle = subtitle;
        this.artworkUrl = artworkUrl;
        this.query = query;
        this.streamUrl = streamUrl;
        this.filePath = filePath;
        this.createdAt = createdAt;
        this.durationMs = durationMs;
        this.sizeBytes = sizeBytes;
    }

    /**
     * The index entry; RecordingManager.parseRecordings reads it back.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Every key is a literal and every number is a long, so put has nothing to reject here.
        // The empty catch only absorbs the checked exception.
        try {
            json.put("id", id);
            json.put("sourceType", sourceType);
            json.put("stationName", stationName);
            json.put("title", title);
            json.put("stationId", stationId);
            json.put("logo", logo);
            json.put("genre", genre);
            json.put("subtitle", subtitle);
            json.put("artworkUrl", artworkUrl);
            json.put("query", query);
            json.put("streamUrl", streamUrl);
            json.put("filePath", filePath);
            json.put("createdAt", createdAt);
            json.put("durationMs", durationMs);
            json.put("sizeBytes", sizeBytes);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
