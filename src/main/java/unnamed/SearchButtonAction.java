package unnamed;

/**
 * What the search bar's close button does: close the search when the query is blank, else clear
 * the query. Handled by ordinal.
 */
public enum SearchButtonAction {
    CLOSE_SEARCH,
    CLEAR_QUERY
}
