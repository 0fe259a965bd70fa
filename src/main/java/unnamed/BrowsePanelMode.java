package unnamed;

/**
 * What the podcast browse panel shows for the current load state. The panel update switches on
 * the ordinal: empty rows, loaded, error, retry, loading, caption, hidden.
 */
public enum BrowsePanelMode {
    KnownLocalEmpty,
    SearchReady,
    InitialError,
    EmptyDeferred,
    InitialLoading,
    EmptyReady,
    Hide
}
