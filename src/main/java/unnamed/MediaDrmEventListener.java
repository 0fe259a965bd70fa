package unnamed;

/**
 * Told of a media DRM's events: the session, the event and its extra value and data.
 */
public interface MediaDrmEventListener {
    void onEvent(MediaDrmApi mediaDrm, byte[] sessionId, int event, int extra, byte[] data);
}
