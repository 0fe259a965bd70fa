package unnamed;

/**
 * The code of a remote call's outcome (Status): success, an internal fault, or a service that
 * cannot be reached for now.
 */
public enum StatusCode {
    OK,
    INTERNAL,
    UNAVAILABLE
}
