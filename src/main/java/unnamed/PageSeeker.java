package unnamed;

/**
 * The PageSeeker contract that OggPageSeeker calls: only those members.
 */
public interface PageSeeker {
}
