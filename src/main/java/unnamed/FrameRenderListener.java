package unnamed;

/**
 * Told when a codec has rendered an output frame to its surface.
 */
public interface FrameRenderListener {
    void onFrameRendered(CodecAdapter codec, long presentationTimeUs, long nanoTime);
}
