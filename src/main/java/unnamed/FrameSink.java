package unnamed;

import androidx.media3.common.GlTextureInfo;

/**
 * Frame destination with a listener, a window size and a flush/close lifecycle.
 */
public interface FrameSink {
    FrameSink setListener(FrameListener listener);

    void setWindowSize(int size);

    void write(FramePayload payload);

    void close();

    void flush();

    boolean isClosed();

    /** Takes a frame that a GL stage made, shown at presentationTimeUs. */
    void onFrameReady(GlTextureInfo outputTexture, long presentationTimeUs);
}
