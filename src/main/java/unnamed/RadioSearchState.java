package unnamed;

import java.util.List;

/**
 * The state of a radio search. The search screen keeps the query, its results (items), whether
 * it is loading, and the selection, filter and options in force. The browse screen keeps whether
 * search is on, the query and the tab it searches in.
 */
public final class RadioSearchState {
    public final String query;
    public final List items;
    public final boolean loading;
    public final Object selection;
    public final Object filter;
    public final Object options;
    public final boolean enabled;
    public final TabKind tab;

    public RadioSearchState(String query, List items, boolean loading, Object selection, Object filter, Object options) {
        this.query = query;
        this.items = items;
        this.loading = loading;
        this.selection = selection;
        this.filter = filter;
        this.options = options;
        this.enabled = true;
        this.tab = selection instanceof TabKind ? (TabKind) selection : null;
    }

    public RadioSearchState(boolean enabled, String query, TabKind tab) {
        this.query = query;
        this.items = null;
        this.loading = false;
        this.selection = tab;
        this.filter = null;
        this.options = null;
        this.enabled = enabled;
        this.tab = tab;
    }

    @Override
    public final String toString() {
        return "RadioSearchState(query=" + query + ", items=" + (items == null ? 0 : items.size()) + ", loading=" + loading + ", tab=" + tab + ")";
    }
}
