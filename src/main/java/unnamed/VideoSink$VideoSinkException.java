package unnamed;

/**
 * The VideoSink$VideoSinkException contract that its callers call: only those members.
 */
public interface VideoSink$VideoSinkException {
}
