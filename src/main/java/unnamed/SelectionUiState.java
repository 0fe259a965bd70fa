package unnamed;

/**
 * A state that names the selected item.
 */
public interface SelectionUiState {
    SelectionKey getSelection();

    /**
     * The key of a selected item.
     */
    final class SelectionKey {
        public final String id;

        public SelectionKey(String id) {
            this.id = id;
        }
    }
}
