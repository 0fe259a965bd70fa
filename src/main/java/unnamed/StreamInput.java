package unnamed;

/**
 * The StreamInput contract that OggPacketReader calls: only those members.
 */
public interface StreamInput {
    void skipFully(int p0);
}
