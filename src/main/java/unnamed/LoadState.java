package unnamed;

/**
 * How a radio browse list stands: idle, loading, showing rows, loaded with no rows, or failed.
 * The lower-cased name is logged as the load reason.
 */
public enum LoadState {
    Idle,
    Loading,
    Ready,
    Empty,
    Failed
}
