/*
 * This is a value intent: two instances with the same tab are equal and hash alike.
 */
package unnamed;

/**
 * The search screen switches to tab.
 */
public final class ChangeSearchTab implements CategoryAction {
    public final TabKind tab;

    public ChangeSearchTab(TabKind tab) {
        // getClass() throws NullPointerException on a null tab, so tab is never null and hashCode
        // can use it directly.
        tab.getClass();
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ChangeSearchTab && this.tab == ((ChangeSearchTab) o).tab);
    }

    @Override
    public final int hashCode() {
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        return "ChangeSearchTab(tab=" + this.tab + ")";
    }
}
