package unnamed;

/**
 * Where data that does not fit in memory is spilled.
 */
public final class SpillStore {
}
