package unnamed;

/**
 * A browse tab that follows market (country and language) changes; RadioChildTabNotifier calls
 * it on every such fragment in the tree.
 */
public interface ThemeListener {
    /** The chosen country or language changed. */
    void onMarketChanged();
}
