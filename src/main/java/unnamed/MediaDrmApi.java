package unnamed;

import android.media.MediaDrmException;

/**
 * DRM sessions of a media DRM: opening and closing them, their event listener and metrics, and the
 * crypto object decoders use.
 */
public interface MediaDrmApi {
    void setEventListener(MediaDrmEventListener listener);

    byte[] openSession() throws MediaDrmException;

    void removeSession(byte[] sessionId);

    void setMetricsSession(byte[] sessionId, MetricsSession metricsSession);

    int getMaxSessions();

    MediaCryptoHandle createMediaCrypto();

    void release();
}
