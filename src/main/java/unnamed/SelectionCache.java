package unnamed;

/** Browse3Presenter's pending chip selection; storing a new one hands back the one it replaces. */
public final class SelectionCache {
    public PendingChipSelection pending;
}
