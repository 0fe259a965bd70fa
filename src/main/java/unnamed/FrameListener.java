package unnamed;

import androidx.media3.common.GlTextureInfo;

/**
 * Told by a GL stage when it has used an input texture, when it can take another, and when it was
 * flushed.
 */
public interface FrameListener {
    void onTextureQueued(GlTextureInfo textureInfo);

    void onBufferAvailable();

    void reset();
}
