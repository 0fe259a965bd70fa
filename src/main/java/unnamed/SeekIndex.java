package unnamed;

/**
 * The SeekIndex contract that OggPageSeeker calls: only those members.
 */
public interface SeekIndex {
}
