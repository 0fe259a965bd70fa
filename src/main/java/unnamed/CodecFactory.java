package unnamed;

/**
 * The CodecFactory contract that CodecManager calls: only those members.
 */
public interface CodecFactory {
}
