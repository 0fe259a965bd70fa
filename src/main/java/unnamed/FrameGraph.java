package unnamed;

/**
 * Stands in for media3-effect's engine: the graph of frame processors between the video inputs and the output.
 */
public interface FrameGraph {
}
