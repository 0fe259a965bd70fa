package unnamed;

/**
 * What the browse rows show after a paging load-state change; the lower-cased name is logged as
 * the load reason.
 */
public enum RowsState {
    RowsReady,
    KnownLocalEmpty,
    TimedOutLoading,
    InitialError,
    EmptyReady,
    HideEmpty
}
