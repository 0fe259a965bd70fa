package unnamed;

/**
 * A station shared by link or install referrer: the URL-safe Base64 JSON payload, kept as
 * received so the radio screen can decode it again.
 */
public final class SharedRadioTarget {
    public final String payload;
    public final String stationId;
    public final String streamUrl;

    public SharedRadioTarget(String payload, String stationId, String streamUrl) {
        this.payload = payload;
        this.stationId = stationId;
        this.streamUrl = streamUrl;
    }
}
