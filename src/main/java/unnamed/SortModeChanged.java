package unnamed;

/**
 * Tells the podcast browse screen that the sort mode changed.
 */
public final class SortModeChanged {
    public final SortMode sortMode;

    public SortModeChanged(SortMode sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public String toString() {
        return "SortModeChanged(sortMode=" + sortMode + ")";
    }
}
