package unnamed;

/**
 * The panel holding a search input.
 */
public final class SearchInputPanel {
    public KeyboardBackEditText searchInput;
}
