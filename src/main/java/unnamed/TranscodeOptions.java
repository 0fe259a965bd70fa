package unnamed;

/**
 * The TranscodeOptions contract that SeekTableResult calls: only those members.
 */
public interface TranscodeOptions {
}
