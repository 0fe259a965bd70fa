package unnamed;

import androidx.media3.common.GlTextureInfo;

/**
 * Told of a GL stage's textures: a handler attached, a texture detached, a reset, the stage
 * closed.
 */
public interface DrmSessionListener {
    void attachHandler(Object handler);

    void detachTexture(GlTextureInfo textureInfo);

    void reset();

    void close();
}
