package unnamed;

/**
 * Stage of a tag edit: loading the draft, waiting for the user to grant write access, or writing.
 */
public enum LoadingStatus {
    LOADING,
    AWAITING_WRITE_ACCESS,
    WRITING
}
