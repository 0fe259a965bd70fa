package unnamed;

/**
 * Stands in for media3-effect's engine: a frame processor made by a VideoFrameProcessorFactory.
 */
public interface VideoFrameProcessorProduct {
}
