package unnamed;

/**
 * The ExtractorResult contract that ContinueResult and SeekTableResult call: only those members.
 */
public interface ExtractorResult {
}
