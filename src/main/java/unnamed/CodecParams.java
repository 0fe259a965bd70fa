package unnamed;

/**
 * The CodecParams contract that CodecManager calls: only those members.
 */
public interface CodecParams {
}
