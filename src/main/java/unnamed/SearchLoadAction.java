package unnamed;

/**
 * The action of a Browse3RadioSearchLoadStateDecision. Named from the only switch that reads it (SwitchingFunction 8):
 * the two SHOW_LOADING kinds set loading and show the empty state, SHOW_EMPTY clears loading and shows the empty state,
 * the two SHOW_PAGE kinds clear loading and hand on the loaded page. Each pair acts alike there.
 */
public enum SearchLoadAction {
    SHOW_LOADING,
    SHOW_LOADING_ALT,
    SHOW_EMPTY,
    SHOW_PAGE,
    SHOW_PAGE_ALT
}
