package unnamed;

/**
 * The BufferEnqueuer contract that CodecManager calls: only those members.
 */
public interface BufferEnqueuer {
}
