package unnamed;

/**
 * A podcast browse selection the screen sends its view model (BrowseViewModel2.events) to persist.
 * kind tells which reference sent it: 0 persistSelection, 1 persistSortSelection, 2
 * persistPersonalSelection.
 */
public final class ViewStateEvent {
    public final PodcastSelection selection;
    public final int kind;

    public ViewStateEvent(PodcastSelection selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "ViewStateEvent(selection=" + selection + ", kind=" + kind + ")";
    }
}
