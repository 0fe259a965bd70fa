package unnamed;

/**
 * The CodecOutputStream contract that SessionConfigSerializer calls: only those members.
 */
public interface CodecOutputStream {
}
