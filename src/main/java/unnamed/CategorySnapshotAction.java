package unnamed;

/**
 * Whether a loaded mood snapshot is dropped as stale or applied to the browse rows.
 */
public enum CategorySnapshotAction {
    Ignore,
    Apply
}
