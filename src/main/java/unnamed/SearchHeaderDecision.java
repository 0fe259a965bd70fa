/*
 * Immutable record of three flags for the search header: whether it shows, whether the remote tab
 * is visible and whether the local tab is selected. equals, hashCode and toString use all three
 * flags, so decisions with equal flags compare equal and hash alike.
 */
package unnamed;

public final class SearchHeaderDecision {
    public final boolean showHeader;
    public final boolean remoteTabVisible;
    public final boolean localTabSelected;

    public SearchHeaderDecision(boolean showHeader, boolean remoteTabVisible, boolean localTabSelected) {
        this.showHeader = showHeader;
        this.remoteTabVisible = remoteTabVisible;
        this.localTabSelected = localTabSelected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchHeaderDecision)) return false;
        SearchHeaderDecision other = (SearchHeaderDecision) o;
        if (this.showHeader != other.showHeader) return false;
        if (this.remoteTabVisible != other.remoteTabVisible) return false;
        return this.localTabSelected == other.localTabSelected;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1231 or 1237, as in Boolean.hashCode, combined with factor 31; all
        // true gives (1231*31+1231)*31+1231 = 1222383.
        return ((((this.showHeader ? 1231 : 1237) * 31) + (this.remoteTabVisible ? 1231 : 1237)) * 31) + (this.localTabSelected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The printed name is Browse3RadioSearchHeaderDecision, not the class name.
        return AppUtils2.appendAndGet(AppUtils2.startBuilder("Browse3RadioSearchHeaderDecision(showHeader=", this.showHeader,
                ", remoteTabVisible=", this.remoteTabVisible, ", localTabSelected="), this.localTabSelected, ")");
    }
}
