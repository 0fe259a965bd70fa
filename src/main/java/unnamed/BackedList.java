package unnamed;

/**
 * The BackedList contract that CommonUtils calls: only those members.
 */
public interface BackedList {
}
