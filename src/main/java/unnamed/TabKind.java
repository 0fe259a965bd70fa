package unnamed;

/**
 * The search tab of the radio browse screen. Callers rely on the order: ordinal 0 is the local
 * search and ordinal 1 the remote one.
 */
public enum TabKind {
    LOCAL,
    REMOTE
}
