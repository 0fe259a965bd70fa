package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Plain functions of the radio search view model, chosen by kind: 2 its tabsVisibleCheck, 3 its arity3.
 */
public final class SearchTabsCheck implements Function2 {
    public final int kind;

    public SearchTabsCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object query, Object sessionActive) {
        if (kind == 2) {
            // The tabs show while the session is active and the trimmed query has the 2 characters a
            // search needs (the fragment's restoreSearch and the presenter's search cases use the same bound).
            return Boolean.valueOf(((Boolean) sessionActive).booleanValue()
                    && StringUtils.trim((String) query).toString().length() >= 2);
        }
        // No code of the program calls the search view model's arity3.
        throw new UnsupportedOperationException("SearchTabsCheck.invoke: not in the first commit");
    }
}
