package unnamed;

/**
 * The BundleConsumer contract that CodecHelper calls: only those members.
 */
public interface BundleConsumer {
}
