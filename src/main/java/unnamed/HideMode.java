package unnamed;

/**
 * How the search skeleton is hidden.
 */
public enum HideMode {
    HideNow,
    HideAfterHold,
    Schedule
}
