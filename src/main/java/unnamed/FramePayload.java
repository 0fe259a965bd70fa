package unnamed;

/**
 * What a FrameSink is given to write.
 */
public interface FramePayload {
}
