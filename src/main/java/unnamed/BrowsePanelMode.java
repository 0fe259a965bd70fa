package unnamed;

/**
 * What the podcast browse panel shows for the current load state. The panel update
 * (PodcastPanelController.bindLoadState) switches on the ordinal: the result count when rows are
 * there, the known-empty message at once, the skeleton while loading, the retry offer after a
 * failure, nothing while a selection waits or while an empty result is deferred, and the empty
 * message once the load ends.
 */
public enum BrowsePanelMode {
    Hide,
    KnownLocalEmpty,
    InitialLoading,
    InitialError,
    SearchReady,
    EmptyReady,
    EmptyDeferred
}
