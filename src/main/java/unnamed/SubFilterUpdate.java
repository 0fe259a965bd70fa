package unnamed;

/**
 * What the browse screen does with a loaded sub-filter snapshot: nothing (a stale one), hide the
 * skeleton (no rows), or keep the rows shown.
 */
public enum SubFilterUpdate {
    Ignore,
    HideSkeleton,
    None
}
