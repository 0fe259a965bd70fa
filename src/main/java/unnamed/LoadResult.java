package unnamed;

/**
 * Outcome of resolving a personal source snapshot: its status and, once loaded, what the empty
 * state shows, a message to show, and whether the rows are submitted.
 */
public final class LoadResult {
    public final LoadStatus status;
    public final ButtonVisibility visibility;
    public final String message;
    public final boolean refresh;

    public LoadResult(LoadStatus status) {
        this(status, ButtonVisibility.Unchanged, null, false);
    }

    public LoadResult(LoadStatus status, ButtonVisibility visibility, String message, boolean refresh) {
        this.status = status;
        this.visibility = visibility;
        this.message = message;
        this.refresh = refresh;
    }
}
