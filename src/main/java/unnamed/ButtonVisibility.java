package unnamed;

/**
 * What a loaded list does with its empty state: leave it, hide it, show the empty text, or show
 * the load failure.
 */
public enum ButtonVisibility {
    Unchanged,
    Hide,
    Show,
    ShowLoadFailed
}
