package unnamed;

/**
 * What the local music screen shows. AppUtils reads the ordinal: 2 shows the empty text, 3 the error.
 */
public enum ScreenStatus {
    LOADING,
    CONTENT,
    EMPTY,
    FAILURE
}
