package unnamed;

/**
 * Switches the podcast search between its local and remote tab (a podcast browse intent).
 */
public final class SelectSourceAction implements RemoteSearchResultSource {
    public final TabKind tab;

    public SelectSourceAction(TabKind tab) {
        this.tab = tab;
    }
}
