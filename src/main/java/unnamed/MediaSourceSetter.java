package unnamed;

/**
 * The MediaSourceSetter contract that CodecHelper calls: only those members.
 */
public interface MediaSourceSetter {
}
