package unnamed;

import androidx.media3.common.GlTextureInfo;

/**
 * Stands in for media3-effect's engine: an output texture waiting to be rendered, with its presentation time.
 */
public final class PendingFrame {
    public final GlTextureInfo texture;
    public final long presentationTimeUs;

    public PendingFrame(GlTextureInfo texture, long presentationTimeUs) {
        this.texture = texture;
        this.presentationTimeUs = presentationTimeUs;
    }
}
