package unnamed;

/**
 * Why a local music operation failed.
 */
public enum ErrorKind {
    PERMISSION_REQUIRED,
    NOT_FOUND,
    IO,
    UNKNOWN
}
