package unnamed;

/**
 * The CodecInputStream contract that SessionConfigSerializer calls: only those members.
 */
public interface CodecInputStream {
}
