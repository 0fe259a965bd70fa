package unnamed;

/**
 * Stands in for media3-effect's engine: the graph of frame processors between the video inputs and the output.
 */
public interface FrameGraph {

    /** The output surface and its size; null when there is none. */
    void setSurfaceInfo(androidx.media3.common.SurfaceInfo surfaceInfo);

    /** Releases the oldest output frame at renderTimeNs; -2 drops it. */
    void renderOutputFrame(long renderTimeNs);
}
