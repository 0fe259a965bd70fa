package unnamed;

/**
 * The OggPayloadReader contract that OggPageSeeker calls: only those members.
 */
public interface OggPayloadReader {
}
