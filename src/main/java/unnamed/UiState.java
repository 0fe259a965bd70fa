/*
 * Lists four screen states: loading, showing content, empty, or failed.
 */
package unnamed;

public enum UiState {
    LOADING,
    CONTENT,
    EMPTY,
    FAILURE
}
