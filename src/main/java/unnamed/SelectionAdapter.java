package unnamed;

/**
 * The list a contextual selection belongs to: ContextualSelectionManager asks it to redraw its
 * rows once the selection is cleared.
 */
public interface SelectionAdapter {
    void notifyDatasetChanged();
}
